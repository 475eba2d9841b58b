// Stand-in for the game's start: loads a mod, posts its events and takes typed input in place of a
// player's, one command a line.
package net.minecraft.client.main;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.OptionsRowList;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.BooleanOption;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.opengl.GL11;

public final class Main {
    private static final String COMMANDS = "commands: frame, key N, slide ROW VALUE, toggle ROW, button N, esc, controls";

    private Main() {
    }

    /**
     * Takes the mod's class name as its one argument and reads commands from standard input, where
     * the game's entry point parses launcher options and opens a window.
     */
    public static void main(String[] args) throws Exception {
        start(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            command(line);
        }
    }

    /**
     * Loads one mod by class name and posts only client setup; the game's loader finds mods itself
     * and posts the other lifecycle events too.
     */
    public static void start(String modClassName) throws Exception {
        Files.createDirectories(Paths.get("config"));
        new Minecraft();
        Class<?> modClass = Class.forName(modClassName);
        I18n.load(Main.class.getResourceAsStream("/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json"));
        modClass.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        // The game draws its HUD from the moment the world opens, before any input.
        command("frame");
    }

    public static void command(String line) {
        Minecraft mc = Minecraft.func_71410_x();
        Screen screen = mc.field_71462_r;
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "frame":
                GL11.glLoadIdentity();
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ALL));
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.TEXT));
                if (screen != null) {
                    screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
                }
                break;
            case "key":
                press(Integer.parseInt(words[1]), true);
                press(Integer.parseInt(words[1]), false);
                break;
            case "slide":
                ((SliderPercentageOption) row(screen, words[1])).slide(mc.field_71474_y, Double.parseDouble(words[2]));
                break;
            case "toggle":
                ((BooleanOption) row(screen, words[1])).toggle(mc.field_71474_y);
                break;
            case "button":
                ((Button) screen.field_230710_m_.get(Integer.parseInt(words[1]) - 1)).func_230930_b_();
                break;
            case "esc":
                screen.func_231175_as__();
                break;
            case "controls":
                for (KeyBinding key : mc.field_71474_y.field_74324_K) {
                    System.out.println(I18n.func_135052_a(key.category) + ": " + I18n.func_135052_a(key.description) + " = " + key.keyCode);
                }
                break;
            default:
                System.out.println(COMMANDS);
        }
        // The game runs on between a player's inputs, long enough for the mod's file watcher to
        // reload what a save wrote.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void press(int keyCode, boolean down) {
        for (KeyBinding key : Minecraft.func_71410_x().field_71474_y.field_74324_K) {
            if (key.keyCode == keyCode) {
                key.down = down;
            }
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    private static Object row(Screen screen, String row) {
        for (IGuiEventListener child : screen.func_231039_at__()) {
            if (child instanceof OptionsRowList) {
                return ((OptionsRowList) child).rows.get(Integer.parseInt(row) - 1);
            }
        }
        throw new IllegalStateException("no option list on the open screen");
    }
}
