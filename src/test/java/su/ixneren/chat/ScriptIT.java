/*
 * A MineTweaker script call to su.ixneren.translate.add registers a translation in LanguageUtils.
 * An incoming chat line holding that key is then shown translated, with the trailing §r that
 * packet lines get.
 */
package su.ixneren.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import minetweaker.MineTweakerAPI;

import org.junit.jupiter.api.Test;

import standin.Game;
import su.ixneren.lib.utils.LanguageUtils;

class ScriptIT extends TestGame {

    @Test
    void aScriptTranslationReachesTheChat() throws Exception {
        MineTweakerAPI.run("su.ixneren.translate.add(\"shop.greeting\", \"Добро пожаловать\");");
        assertEquals("Добро пожаловать", LanguageUtils.getTranslations().get("shop.greeting"));
        Game.chat("{\"text\":\"[A] shop.greeting\"}");
        assertEquals("[A] Добро пожаловать§r", MetaChat.getList().get(0).func_151461_a().func_150260_c());
    }
}
