// Stand-in for Minecraft's on/off option: a toggle sets the opposite value.
package net.minecraft.client.settings;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;
import net.minecraft.client.resources.I18n;

public class BooleanOption extends AbstractOption {
    private final Predicate<GameSettings> getter;
    private final BiConsumer<GameSettings, Boolean> setter;

    public BooleanOption(String translationKey, Predicate<GameSettings> getter, BiConsumer<GameSettings, Boolean> setter) {
        super(translationKey);
        this.getter = getter;
        this.setter = setter;
    }

    public void toggle(GameSettings gameSettings) {
        setter.accept(gameSettings, !getter.test(gameSettings));
    }

    @Override
    public String label(GameSettings gameSettings) {
        // ON and OFF are fixed text here; the game looks them up by translation key.
        return I18n.func_135052_a(translationKey) + (getter.test(gameSettings) ? ": ON" : ": OFF");
    }
}
