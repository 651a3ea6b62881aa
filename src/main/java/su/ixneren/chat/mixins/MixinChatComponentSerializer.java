/*
 * Hooks the start of chat component deserialization so that one wrapper shape is short-circuited
 * before the normal parsing body runs.
 */
package su.ixneren.chat.mixins;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import net.minecraft.util.IChatComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = IChatComponent.Serializer.class, remap = false)
public abstract class MixinChatComponentSerializer {

    @Shadow
    public abstract IChatComponent deserialize(JsonElement p_deserialize_1_, Type p_deserialize_2_, JsonDeserializationContext p_deserialize_3_);

    /**
     * Unwraps objects whose only key is "extra" and deserializes that value instead.
     */
    @Inject(method = "deserialize(Lcom/google/gson/JsonElement;Ljava/lang/reflect/Type;Lcom/google/gson/JsonDeserializationContext;)Lnet/minecraft/util/IChatComponent;", at = @At("HEAD"), cancellable = true)
    private void fixBungeeExtra(JsonElement element, Type type, JsonDeserializationContext context, CallbackInfoReturnable<IChatComponent> cir) {
        // The object check comes first because getAsJsonObject throws on other element kinds. The
        // size check leaves {"text":"a","extra":[...]} to normal parsing, while {"extra":[...]} is
        // unwrapped.
        if (element.isJsonObject() && element.getAsJsonObject().has("extra") && element.getAsJsonObject().entrySet().size() == 1) {
            // This call re-enters the same hook, so nested wrappers are peeled one level at a
            // time. Setting the return value cancels the original body.
            cir.setReturnValue(this.deserialize(element.getAsJsonObject().get("extra"), type, context));
        }
    }
}
