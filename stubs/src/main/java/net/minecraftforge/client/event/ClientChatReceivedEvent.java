// Stand-in for Forge's ClientChatReceivedEvent.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.util.IChatComponent;

/**
 * Not marked cancelable here, unlike Forge's event, which a handler can cancel to drop the
 * message.
 */
public class ClientChatReceivedEvent extends Event {

    public IChatComponent message;

    public ClientChatReceivedEvent(IChatComponent message) {
        this.message = message;
    }
}
