// Stand-in for Minecraft's AbstractGui: centred text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
    /**
     * Draws at x unchanged; the game's version centres by shifting left half the text width.
     */
    public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int colour) {
        font.func_238421_b_(matrixStack, text, x, y, colour);
    }
}
