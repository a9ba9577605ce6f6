// Stand-in for Minecraft 1.20.1's Language (not the game's code): the en_us translations of the
// loaded mods, read from their assets/<mod id>/lang/en_us.json.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private Language() {}

    public static void load(InputStream json) {
        if (json == null) return;
        TRANSLATIONS.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(json, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() { }.getType()));
    }

    public static String get(String key) { return TRANSLATIONS.getOrDefault(key, key); }
}
