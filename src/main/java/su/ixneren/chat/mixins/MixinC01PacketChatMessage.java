/*
 * Makes the single-String constructor of the outgoing chat packet store whatever
 * MetaChat.current.replaceAndCheckMessage returns for the given text, instead of the raw text.
 */
package su.ixneren.chat.mixins;

import net.minecraft.network.play.client.C01PacketChatMessage;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import su.ixneren.chat.MetaChat;

@Mixin(value = C01PacketChatMessage.class, remap = false)
public abstract class MixinC01PacketChatMessage {

    @Shadow
    private String field_149440_a;

    @Redirect(method = "<init>(Ljava/lang/String;)V", at = @At(value = "FIELD", target = "Lnet/minecraft/network/play/client/C01PacketChatMessage;field_149440_a:Ljava/lang/String;", opcode = Opcodes.PUTFIELD))
    public void setPrefixedMessage(C01PacketChatMessage packet, String value) {
        // The field write is replaced outright: the packet argument goes unused and only the
        // returned string is assigned.
        this.field_149440_a = MetaChat.current.replaceAndCheckMessage(value);
    }

}
