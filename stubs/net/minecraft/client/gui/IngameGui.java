// Stand-in for Minecraft's in-game HUD.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class IngameGui {
    public IngameGui(Minecraft mc) {
    }
}
