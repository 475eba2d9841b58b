// Stand-in for Minecraft's client: the single instance, its font, window, settings and open screen.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;

public class Minecraft {
    private static Minecraft instance;

    public final FontRenderer field_71466_p = new FontRenderer();
    public ClientPlayerEntity field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    public Screen field_71462_r;
    private final MainWindow window = new MainWindow();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    /**
     * Null clears the field here; the game opens its title menu instead when no world is loaded.
     */
    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
        }
    }
}
