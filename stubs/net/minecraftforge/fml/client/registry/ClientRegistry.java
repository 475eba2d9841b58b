// Stand-in for Forge's ClientRegistry: a registered binding joins the controls list.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.apache.commons.lang3.ArrayUtils;

public final class ClientRegistry {
    private ClientRegistry() {
    }

    public static void registerKeyBinding(KeyBinding key) {
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        settings.field_74324_K = ArrayUtils.add(settings.field_74324_K, key);
    }
}
