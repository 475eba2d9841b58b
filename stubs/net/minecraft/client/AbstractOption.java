// Stand-in for Minecraft's AbstractOption: one row of an options list.
package net.minecraft.client;

public abstract class AbstractOption {
    protected final String translationKey;

    public AbstractOption(String translationKey) {
        this.translationKey = translationKey;
    }

    public abstract String label(GameSettings gameSettings);
}
