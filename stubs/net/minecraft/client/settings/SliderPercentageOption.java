// Stand-in for Minecraft's slider option: a slide rounds to the step and clamps, then sets.
package net.minecraft.client.settings;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;
import net.minecraft.util.text.ITextComponent;

public class SliderPercentageOption extends AbstractOption {
    private final double min;
    private final double max;
    private final float step;
    private final Function<GameSettings, Double> getter;
    private final BiConsumer<GameSettings, Double> setter;
    private final BiFunction<GameSettings, SliderPercentageOption, ITextComponent> display;

    public SliderPercentageOption(String translationKey, double min, double max, float step,
            Function<GameSettings, Double> getter, BiConsumer<GameSettings, Double> setter,
            BiFunction<GameSettings, SliderPercentageOption, ITextComponent> display) {
        super(translationKey);
        this.min = min;
        this.max = max;
        this.step = step;
        this.getter = getter;
        this.setter = setter;
        this.display = display;
    }

    public double func_216729_a(GameSettings gameSettings) {
        return getter.apply(gameSettings);
    }

    /**
     * Takes a value in option units, not the 0 to 1 slider position the game maps onto min to max;
     * step 0.5 turns 2.46 into 0.5 × round(4.92) = 2.5.
     */
    public void slide(GameSettings gameSettings, double value) {
        double stepped = step > 0 ? step * Math.round(value / step) : value;
        setter.accept(gameSettings, Math.max(min, Math.min(max, stepped)));
    }

    @Override
    public String label(GameSettings gameSettings) {
        return display.apply(gameSettings, this).getString();
    }
}
