// Stand-in for Minecraft's FontRenderer: prints each draw, at its on-screen position, as one line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Locale;

import org.lwjgl.opengl.GL11;

public class FontRenderer {
    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int colour) {
        System.out.println(String.format(Locale.ROOT, "draw \"%s\" at %.1f,%.1f scale %.1f colour #%08x",
                text, x * GL11.scaleX(), y * GL11.scaleY(), GL11.scaleX(), colour));
        return (int) x + 6 * text.length();
    }
}
