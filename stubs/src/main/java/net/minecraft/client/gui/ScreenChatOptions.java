// Stand-in for Minecraft 1.7.10's chat options screen (its own option buttons are left out).
package net.minecraft.client.gui;

public class ScreenChatOptions extends GuiScreen {
}
