// Stand-in for Minecraft's OptionsRowList: one option a row; drawing prints each row's label.
package net.minecraft.client.gui.widget.list;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;

public class OptionsRowList implements IGuiEventListener {
    private final Minecraft mc;
    private final int width;
    private final int top;
    private final int itemHeight;
    public final List<AbstractOption> rows = new ArrayList<>();

    /**
     * Height and bottom are ignored, so every row draws with no scrolling or clipping, unlike the
     * game's list.
     */
    public OptionsRowList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
        this.mc = mc;
        this.width = width;
        this.top = top;
        this.itemHeight = itemHeight;
    }

    public int func_214333_a(AbstractOption option) {
        rows.add(option);
        return rows.size() - 1;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < rows.size(); i++) {
            mc.field_71466_p.func_238421_b_(matrixStack, rows.get(i).label(mc.field_71474_y),
                    width / 2 - 155, top + i * itemHeight + 6, 0xFFFFFFFF);
        }
    }
}
