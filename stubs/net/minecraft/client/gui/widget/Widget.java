// Stand-in for Minecraft's Widget: drawing prints its message at its centre.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui implements IGuiEventListener {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private final ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /**
     * Only the message, always opaque white; the game's widget also draws the button and greys
     * inactive text.
     */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_238471_a_(matrixStack, Minecraft.func_71410_x().field_71466_p, message.getString(),
                x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
