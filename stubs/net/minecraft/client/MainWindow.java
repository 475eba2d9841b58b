// Stand-in for Minecraft's MainWindow: a fixed scaled size of 427 x 240.
package net.minecraft.client;

public class MainWindow {
    public int func_198107_o() {
        return 427;
    }

    public int func_198087_p() {
        return 240;
    }
}
