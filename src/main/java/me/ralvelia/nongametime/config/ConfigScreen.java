/*
 * Builds the settings screen for the clock: a scrolling list of sliders and toggles bound to
 * ConfigManager, a Done button, and a large dot drawn in the chosen colour as a preview. Each
 * option reads through a ConfigManager getter and writes through the matching change method, so
 * ConfigManager's range checks run on every slider move. Closing through func_231175_as__ saves
 * the config, and the render method draws background, list, title and preview before handing over
 * to Screen.
 */
package me.ralvelia.nongametime.config;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.OptionsRowList;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.BooleanOption;
import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.opengl.GL11;

@OnlyIn(Dist.CLIENT)
public final class ConfigScreen extends Screen {
    /**
     * Layout in pixels: title at y 8, list from y 24 down to 32 above the bottom, rows 25 high,
     * and a 200 by 20 Done button placed 26 above the bottom.
     */
    private static final int TITLE_HEIGHT = 8;
    private static final int OPTIONS_LIST_TOP_HEIGHT = 24;
    private static final int OPTIONS_LIST_BOTTOM_OFFSET = 32;
    private static final int OPTIONS_LIST_ITEM_HEIGHT = 25;
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;
    private static final int DONE_BUTTON_TOP_OFFSET = 26;

    /**
     * Created anew in func_231160_c_ and kept so the render method can draw it, so that method
     * must have run before the first render.
     */
    private OptionsRowList optionsRowList;

    public ConfigScreen() {
        super(new TranslationTextComponent("nongametime.configGui.title", "Non Game Time"));
    }

    @Override
    protected void func_231160_c_() {
        // The list's bottom is field_230709_l_ minus 32; with field_230709_l_ at 240 the rows end
        // at 208, leaving room for the Done button below.
        optionsRowList = new OptionsRowList(field_230706_i_, field_230708_k_, field_230709_l_,
                OPTIONS_LIST_TOP_HEIGHT,
                field_230709_l_ - OPTIONS_LIST_BOTTOM_OFFSET,
                OPTIONS_LIST_ITEM_HEIGHT);
        
        //X
        optionsRowList.func_214333_a(new SliderPercentageOption("nongametime.configGui.posX.title",
                0.0D, field_230708_k_, 1.0F,
                unused -> ConfigManager.getInstance().xPos(),
                (unused, newValue) -> ConfigManager.getInstance().changeXPos(newValue),
                (gs, option) -> new StringTextComponent(I18n.func_135052_a("nongametime.configGui.posX.title") + ": " + (int)option.func_216729_a(gs))));

        // Toggle for xInv; TimeGUI reads it on each overlay render, so flipping it moves the clock
        // to count from the far edge on the next frame.
        optionsRowList.func_214333_a(new BooleanOption("nongametime.configGui.xInv.title",
        		unused -> ConfigManager.getInstance().xInv(),
                (unused, newValue) -> ConfigManager.getInstance().changeXInv(newValue)
        		));
        
        // Y
        optionsRowList.func_214333_a(new SliderPercentageOption("nongametime.configGui.posY.title",
                0.0D, field_230709_l_, 1.0F,
                unused -> ConfigManager.getInstance().yPos(),
                (unused, newValue) -> ConfigManager.getInstance().changeYPos(newValue),
                (gs, option) -> new StringTextComponent(I18n.func_135052_a("nongametime.configGui.posY.title") + ": " + (int)option.func_216729_a(gs))));

        // Same pattern for yInv, paired directly under its Y slider as xInv is under X.
        optionsRowList.func_214333_a(new BooleanOption("nongametime.configGui.yInv.title",
        		unused -> ConfigManager.getInstance().yInv(),
                (unused, newValue) -> ConfigManager.getInstance().changeYInv(newValue)
        		));
        
        // RGBA
        optionsRowList.func_214333_a(new SliderPercentageOption("nongametime.configGui.r.title",
                0.0D, ConfigManager.getInstance().maxR(), 1.0F,
                unused -> ConfigManager.getInstance().r(),
                (unused, newValue) -> ConfigManager.getInstance().changeR(newValue),
                (gs, option) -> new StringTextComponent(I18n.func_135052_a("nongametime.configGui.r.title") + ": " + (int)option.func_216729_a(gs))));
        
        // Colour sliders run from 0 to ConfigManager's max in steps of 1, and the label casts to
        // int, so a value of 127.9 would read 127.
        optionsRowList.func_214333_a(new SliderPercentageOption("nongametime.configGui.g.title",
                0.0D, ConfigManager.getInstance().maxG(), 1.0F,
                unused -> ConfigManager.getInstance().g(),
                (unused, newValue) -> ConfigManager.getInstance().changeG(newValue),
                (gs, option) -> new StringTextComponent(I18n.func_135052_a("nongametime.configGui.g.title") + ": " + (int)option.func_216729_a(gs))));
        
        // Blue follows the same bounds and label rules as red and green.
        optionsRowList.func_214333_a(new SliderPercentageOption("nongametime.configGui.b.title",
                0.0D, ConfigManager.getInstance().maxB(), 1.0F,
                unused -> ConfigManager.getInstance().b(),
                (unused, newValue) -> ConfigManager.getInstance().changeB(newValue),
                (gs, option) -> new StringTextComponent(I18n.func_135052_a("nongametime.configGui.b.title") + ": " + (int)option.func_216729_a(gs))));
        
        // Alpha goes into both the TimeGUI text colour and this screen's preview dot.
        optionsRowList.func_214333_a(new SliderPercentageOption("nongametime.configGui.a.title",
                0.0D, ConfigManager.getInstance().maxA(), 1.0F,
                unused -> ConfigManager.getInstance().a(),
                (unused, newValue) -> ConfigManager.getInstance().changeA(newValue),
                (gs, option) -> new StringTextComponent(I18n.func_135052_a("nongametime.configGui.a.title") + ": " + (int)option.func_216729_a(gs))));
        
        // Scale moves in steps of 0.1 and its label keeps one decimal, so a value of 2 reads 2.0
        // instead of being truncated like the int labels.
        optionsRowList.func_214333_a(new SliderPercentageOption("nongametime.configGui.scale.title",
                0.0D, ConfigManager.getInstance().maxScale(), 0.1F,
                unused -> ConfigManager.getInstance().scale(),
                (unused, newValue) -> ConfigManager.getInstance().changeScale(newValue),
                (gs, option) -> new StringTextComponent(I18n.func_135052_a("nongametime.configGui.scale.title") + ": " + String.format("%.1f", option.func_216729_a(gs)))));
        
        // The seconds and _12Format toggles change the text TimeGUI builds in getTime on its next
        // render.
        optionsRowList.func_214333_a(new BooleanOption("nongametime.configGui.seconds.title",
        		unused -> ConfigManager.getInstance().seconds(),
                (unused, newValue) -> ConfigManager.getInstance().changeSeconds(newValue)
        		));
        
        // Last entry, so it sits at the bottom of the scrolling list.
        optionsRowList.func_214333_a(new BooleanOption("nongametime.configGui.12Format.title",
        		unused -> ConfigManager.getInstance()._12Format(),
                (unused, newValue) -> ConfigManager.getInstance().change12Format(newValue)
        		));

        // The list is registered in field_230705_e_ here, while the render method draws it itself.
        this.field_230705_e_.add(optionsRowList);

        // Centred horizontally: with field_230708_k_ at 320 the button starts at (320 - 200) / 2 =
        // 60. Pressing it runs func_231175_as__, which saves and then closes.
        func_230480_a_(new Button((field_230708_k_ - BUTTON_WIDTH) / 2, field_230709_l_ - DONE_BUTTON_TOP_OFFSET,
                BUTTON_WIDTH, BUTTON_HEIGHT, new TranslationTextComponent("gui.done"),
                button -> func_231175_as__()));
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    	// The background goes first so everything after paints over it.
    	func_230446_a_(matrixStack);
    	
        this.optionsRowList.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        // The title is centred on half of field_230708_k_ at y 8, above the list that starts at y
        // 24.
        func_238471_a_(matrixStack, field_230712_o_, field_230704_d_.getString(),
        		field_230708_k_ / 2, TITLE_HEIGHT, 16777215);
        
		// The preview is a "." drawn at 80 times size, so each target coordinate is divided by
		// scale to land where intended once scaled back up.
		float scale = 80;
		
		// Push and pop keep the 80 times scale from reaching the widgets super draws afterwards.
		GL11.glPushMatrix();
		GL11.glScalef(scale, scale, 0.0f);

		// The offsets are int arithmetic, then divided by 80: field_230708_k_ 640 gives (320 -
		// 270) / 80 = 0.625; field_230709_l_ 480 gives 130 / 80 - 6 = -4.375, and because the 6 is
		// subtracted after dividing, it shifts the dot 480 unscaled pixels upward.
		field_230712_o_.func_238421_b_(matrixStack, ".", 
				(field_230708_k_ / 2 - 270) / scale, 
				(field_230709_l_ / 2 - 110) / scale - 6, 
				getIntFromColor((int) ConfigManager.getInstance().r(), (int) ConfigManager.getInstance().g(), (int) ConfigManager.getInstance().b(), (int) ConfigManager.getInstance().a()));
		
		// Restores the matrix pushed above before super renders.
		GL11.glPopMatrix();
        
        // Screen's own render draws the button last, so it appears over the preview.
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_231175_as__() {
        // Saving before closing writes out every slider and toggle change made on this screen.
        ConfigManager.getInstance().save();
        // The parent close runs after saving, so the file is up to date once the screen is gone.
        super.func_231175_as__();
    }

    /**
     * Packs four channels into one ARGB int, each masked to 8 bits so an overlarge value wraps
     * instead of spilling into its neighbour: red 300 becomes 44. Example: r 255, g 128, b 0, a
     * 255 gives 0xFFFF8000, a negative int because alpha fills the sign bit.
     */
    public int getIntFromColor(int Red, int Green, int Blue, int Alpha){
        Red = (Red << 16) & 0x00FF0000; //Shift red 16-bits and mask out other stuff
        Green = (Green << 8) & 0x0000FF00; //Shift Green 8-bits and mask out other stuff
        Blue = Blue & 0x000000FF; //Mask out anything not blue.
        Alpha = (Alpha << 24) & 0xFF000000; //Shift alpha 24-bits and mask out other stuff

        return Alpha | Red | Green | Blue; //0xxx000000 | 0x00xx0000 | 0x0000xx00 | 0x000000xx
    }

}
