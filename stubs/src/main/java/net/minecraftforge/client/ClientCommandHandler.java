// Stand-in for Forge's ClientCommandHandler: no client commands are registered, so it completes nothing.
package net.minecraftforge.client;

public class ClientCommandHandler {

    public static final ClientCommandHandler instance = new ClientCommandHandler();

    public void autoComplete(String leftOfCursor, String full) {
    }
}
