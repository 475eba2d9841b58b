/*
 * Opens a new ConfigScreen on each key input event in which KeyBindings.CONFIG_TIME's
 * func_151470_d returns true; an instance must be registered on the event bus for onKeyInput to
 * run.
 */
package me.ralvelia.nongametime.keybinds;

import me.ralvelia.nongametime.config.ConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class KeyInputHandler {

    protected Minecraft mc = Minecraft.func_71410_x();
    private static ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;

    @SubscribeEvent
    public void onKeyInput(final InputEvent.KeyInputEvent event) {
        if (KeyBindings.CONFIG_TIME.func_151470_d()) {
            System.out.println("press");
            // Each qualifying event builds a fresh screen instead of reusing one.
            mc.func_147108_a(new ConfigScreen());
        }
    }

}
