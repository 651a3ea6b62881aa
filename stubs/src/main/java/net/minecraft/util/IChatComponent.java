// Stand-in for Minecraft 1.7.10's IChatComponent and its JSON Serializer.
package net.minecraft.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;

public interface IChatComponent extends Iterable<IChatComponent> {

    ChatStyle func_150256_b();

    IChatComponent func_150255_a(ChatStyle style);

    IChatComponent func_150257_a(IChatComponent sibling);

    List<IChatComponent> func_150253_a();

    /** This component's own text. */
    String func_150261_e();

    /** The text of this component and all below it. */
    String func_150260_c();

    /** The text of this component and all below it, each part behind its style's § codes. */
    String func_150254_d();

    /**
     * Only reads JSON here, while the game's serializer also writes components back out as JSON.
     */
    class Serializer implements JsonDeserializer<IChatComponent> {

        private static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(IChatComponent.class, new Serializer()).create();

        @Override
        public IChatComponent deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonPrimitive()) {
                return new ChatComponentText(json.getAsString());
            }
            if (json.isJsonArray()) {
                IChatComponent first = null;
                for (JsonElement element : json.getAsJsonArray()) {
                    IChatComponent component = deserialize(element, element.getClass(), context);
                    if (first == null) first = component;
                    else first.func_150257_a(component);
                }
                return first;
            }
            if (!json.isJsonObject()) {
                throw new JsonParseException("Don't know how to turn " + json + " into a Component");
            }
            JsonObject object = json.getAsJsonObject();
            // Only text components are read here, while the game's serializer turns an object with
            // "translate", and optional "with" arguments, into a translated component instead of
            // throwing.
            if (!object.has("text")) {
                throw new JsonParseException("Don't know how to turn " + json + " into a Component");
            }
            IChatComponent component = new ChatComponentText(object.get("text").getAsString());
            if (object.has("extra")) {
                if (object.getAsJsonArray("extra").size() <= 0) {
                    throw new JsonParseException("Unexpected empty array of components");
                }
                for (JsonElement element : object.getAsJsonArray("extra")) {
                    component.func_150257_a(deserialize(element, type, context));
                }
            }
            ChatStyle style = new ChatStyle();
            if (object.has("color")) style.color = EnumChatFormatting.valueOf(object.get("color").getAsString().toUpperCase());
            if (object.has("bold")) style.bold = object.get("bold").getAsBoolean();
            if (object.has("italic")) style.italic = object.get("italic").getAsBoolean();
            if (object.has("underlined")) style.underlined = object.get("underlined").getAsBoolean();
            if (object.has("strikethrough")) style.strikethrough = object.get("strikethrough").getAsBoolean();
            if (object.has("obfuscated")) style.obfuscated = object.get("obfuscated").getAsBoolean();
            // A missing or unknown action or value throws here, while the game's serializer skips
            // such click and hover events, and also skips those whose action is not allowed in
            // chat.
            if (object.has("clickEvent")) {
                JsonObject event = object.getAsJsonObject("clickEvent");
                style.func_150241_a(new ClickEvent(ClickEvent.Action.valueOf(event.get("action").getAsString().toUpperCase()), event.get("value").getAsString()));
            }
            if (object.has("hoverEvent")) {
                JsonObject event = object.getAsJsonObject("hoverEvent");
                style.func_150209_a(new HoverEvent(HoverEvent.Action.valueOf(event.get("action").getAsString().toUpperCase()), deserialize(event.get("value"), type, context)));
            }
            return component.func_150255_a(style);
        }

        public static IChatComponent func_150699_a(String json) {
            return GSON.fromJson(json, IChatComponent.class);
        }
    }
}
