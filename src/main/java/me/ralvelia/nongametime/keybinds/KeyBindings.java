/*
 * Defines one configuration-time key binding with a default key code and category, and registers
 * it with Forge's client registry when registerBindings is called.
 */
package me.ralvelia.nongametime.keybinds;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class KeyBindings {

    private static final int DEFAULT_KEY_CODE_CONFIG_TIME = 66;

    public static final KeyBinding CONFIG_TIME = new KeyBinding("key.nongametime.configTime",
            DEFAULT_KEY_CODE_CONFIG_TIME, "key.categories.ngt");

    /**
     * Private so the class is only a holder of static members.
     */
    private KeyBindings() {

    }

    public static void registerBindings() {
        ClientRegistry.registerKeyBinding(CONFIG_TIME);
    }

}
