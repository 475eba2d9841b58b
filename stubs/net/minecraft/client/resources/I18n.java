// Stand-in for Minecraft's I18n: the lang file that the launcher loads; an unknown key is itself.
package net.minecraft.client.resources;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class I18n {
    private static final Map<String, String> LANG = new HashMap<>();

    static {
        // The game's own lang entry that the mod's screen uses.
        LANG.put("gui.done", "Done");
    }

    private I18n() {
    }

    @SuppressWarnings("unchecked")
    public static void load(InputStream json) {
        LANG.putAll(new Gson().fromJson(new InputStreamReader(json, StandardCharsets.UTF_8), Map.class));
    }

    public static String func_135052_a(String key, Object... args) {
        String text = LANG.get(key);
        return text == null ? key : String.format(text, args);
    }
}
