/*
 * Wires the mod into Forge's two buses. The constructor subscribes this object to the mod-loading
 * bus, so clientSetup runs when client setup is posted. clientSetup registers the key bindings
 * first, then subscribes the clock overlay, built over the running client, and the key handler to
 * the game-wide bus.
 */
package me.ralvelia.nongametime;

import me.ralvelia.nongametime.client.gui.TimeGUI;
import me.ralvelia.nongametime.keybinds.KeyBindings;
import me.ralvelia.nongametime.keybinds.KeyInputHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry class: on client setup it registers the key binding, the clock overlay and the
 * key handler.
 */
@Mod("nongametime")
public class NonGameTime {

    public NonGameTime() {
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        KeyBindings.registerBindings();
        MinecraftForge.EVENT_BUS.register(new TimeGUI(Minecraft.func_71410_x()));
        MinecraftForge.EVENT_BUS.register(new KeyInputHandler());
    }

}
