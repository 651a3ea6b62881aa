/*
 * Replaces the chat packet's read step: it reads one string of up to 32767 characters, prints it
 * to standard output and parses it into the packet's component field through the chat serializer.
 */
package su.ixneren.chat.mixins;

import java.io.IOException;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.util.IChatComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(S02PacketChat.class)
public class MixinIncom {

    @Shadow(remap = false) private IChatComponent field_148919_a;

    @Overwrite
    public void func_148837_a(PacketBuffer data) throws IOException {
        String line = data.func_150789_c(32767);
        System.out.println(line);
        field_148919_a = IChatComponent.Serializer.func_150699_a(line);
    }
}
