// Stand-in for Minecraft's KeyBinding: description, key code, category and whether it is down.
package net.minecraft.client.settings;

public class KeyBinding {
    public final String description;
    public final int keyCode;
    public final String category;
    public boolean down;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean func_151470_d() {
        return down;
    }
}
