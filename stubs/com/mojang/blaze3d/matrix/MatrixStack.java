// Stand-in for Minecraft's MatrixStack: the GL11 stand-in keeps the scale, so this holds nothing.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
