package me.ralvelia.nongametime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import me.ralvelia.nongametime.config.ConfigManager;
import me.ralvelia.nongametime.config.ConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the mod in the game stand-in, started once per test run as the game does, and reads what each
 * command draws.
 */
class NonGameTimeTest {
    private static final Path FILE = Paths.get("config", "nongametime.toml");
    private static final TimeZone ZONE = TimeZone.getDefault();
    private final ConfigManager config = ConfigManager.getInstance();

    static {
        // Any failure becomes an initializer error, so the class fails to load and no test runs.
        try {
            Main.start(NonGameTime.class.getName());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static List<String> run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        // Draws and the controls listing go to standard output, so it is captured for these
        // commands only; the finally restores it even if a command throws.
        System.setOut(new PrintStream(drawn, true));
        try {
            for (String command : commands) {
                Main.command(command);
            }
        } finally {
            System.setOut(out);
        }
        // Splitting empty output would give one empty string, so no output maps to an empty list
        // instead.
        return drawn.size() == 0 ? Collections.<String>emptyList() : Arrays.asList(drawn.toString().split("\\R"));
    }

    private static String file() throws Exception {
        return new String(Files.readAllBytes(FILE), StandardCharsets.UTF_8);
    }

    /** Sets the default zone to the whole-hour offset at which the clock now reads the given hour. */
    private static void atHour(int hour) {
        // The second term is the current UTC hour. Example: at 20:xx UTC, asking for hour 9 gives
        // floorMod(9 - 20, 24) = 13, which is folded into -12 to +11 as -11, and GMT-11:00 then
        // reads 09.
        int offset = Math.floorMod(hour - (int) (System.currentTimeMillis() / 3600000 % 24), 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 11 ? offset - 24 : offset)));
    }

    @BeforeEach
    void reset() {
        Minecraft.func_71410_x().func_147108_a(null);
        // Every setting goes back to what the assertions treat as defaults: position 10,10, opaque
        // white, scale 1, 24-hour, no seconds, no inversion.
        config.changeXPos(10);
        config.changeYPos(10);
        config.changeR(255);
        config.changeG(255);
        config.changeB(255);
        config.changeA(255);
        config.changeScale(1);
        config.changeSeconds(false);
        config.changeXInv(false);
        config.changeYInv(false);
        config.change12Format(false);
    }

    @AfterEach
    void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    void startRegistersTheKeyAndTheClock() {
        assertEquals(Collections.singletonList("Non Game Time: Clock Settings = 66"), run("controls"));
        List<String> frame = run("frame");
        assertEquals(1, frame.size());
        assertTrue(frame.get(0).matches("draw \"\\d\\d:\\d\\d\" at 10\\.0,10\\.0 scale 1\\.0 colour #ffffffff"), frame.get(0));
    }

    @Test
    void clockDrawsTheConfiguredFormatPositionAndColour() {
        config.changeXPos(30);
        config.changeYPos(20);
        config.changeScale(2);
        config.changeG(128);
        config.changeB(0);
        config.changeA(64);
        // The printed position has the GL scale applied, so 30.0,20.0 is the on-screen spot; the
        // colour packs alpha 64 as 40 and green 128 as 80.
        assertTrue(run("frame").get(0).matches("draw \"\\d\\d:\\d\\d\" at 30\\.0,20\\.0 scale 2\\.0 colour #40ff8000"));
        config.changeSeconds(true);
        assertTrue(run("frame").get(0).matches("draw \"\\d\\d:\\d\\d:\\d\\d\" .*"));
        config.changeSeconds(false);
        config.change12Format(true);
        assertTrue(run("frame").get(0).matches("draw \"\\d\\d?:\\d\\d [AP]M\" .*"));
        config.change12Format(false);
        config.changeXInv(true);
        config.changeYInv(true);
        // 427 - 30 - 26 x 2 and 240 - 20 - 8 x 2
        assertTrue(run("frame").get(0).contains(" at 345.0,204.0 "));
    }

    @Test
    void xInvEstimateMatchesTheDigitsOfTheHour() {
        config.changeXInv(true);
        atHour(9);
        // Each x is 427 minus xPos 10 minus an estimated width: 26 for 09:mm, 42 with AM added,
        // and 36 for 3:mm PM, whose hour has one digit.
        assertTrue(run("frame").get(0).matches("draw \"09:\\d\\d\" at 391\\.0,.*"));
        config.change12Format(true);
        assertTrue(run("frame").get(0).matches("draw \"09:\\d\\d AM\" at 375\\.0,.*"));
        atHour(15);
        assertTrue(run("frame").get(0).matches("draw \"3:\\d\\d PM\" at 381\\.0,.*"));
    }

    @Test
    void settingsFileKeepsValidChangesAndRejectsOthers() throws Exception {
        config.changeXPos(42);
        config.save();
        assertTrue(file().contains("xPos = 42.0"));
        // Each call goes just past a limit: the 427 by 240 window, 0 to 255 for colour, and a
        // scale of 25.5; the asserts after show the earlier values survive.
        assertThrows(IllegalArgumentException.class, () -> config.changeXPos(428));
        assertThrows(IllegalArgumentException.class, () -> config.changeYPos(241));
        assertThrows(IllegalArgumentException.class, () -> config.changeR(256));
        assertThrows(IllegalArgumentException.class, () -> config.changeScale(25.5));
        assertThrows(IllegalArgumentException.class, () -> config.changeA(-1));
        assertEquals(42, config.xPos());
        assertEquals(255, config.r());

        // Edited in place with one write, repeated until reloaded: the watcher skips a change that
        // it counts together with the save's.
        byte[] edited = file().replace("xPos = 42.0", "xPos = 77.0").getBytes(StandardCharsets.UTF_8);
        // Up to 200 writes 50 ms apart, about ten seconds, before the final assert gives up.
        for (int i = 0; i < 200 && config.xPos() != 77; i++) {
            Files.write(FILE, edited, StandardOpenOption.WRITE);
            Thread.sleep(50);
        }
        assertEquals(77, config.xPos());
    }

    @Test
    void keyBOpensTheSettingsScreen() {
        run("key 65");
        assertNull(Minecraft.func_71410_x().field_71462_r);
        run("key 66");
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof ConfigScreen);
    }

    @Test
    void settingsScreenSetsValuesAndSavesOnClose() throws Exception {
        config.changeG(128);
        config.changeB(0);
        config.changeA(64);
        run("key 66");
        List<String> drawn = run("frame");
        // the clock, 11 rows, the title, the preview and Done
        assertEquals(15, drawn.size());
        assertTrue(drawn.get(1).startsWith("draw \"X Position: 10\""));
        assertTrue(drawn.get(11).startsWith("draw \"12-Hour Clock: OFF\""));
        assertTrue(drawn.get(13).matches("draw \"\\.\" .* colour #40ff8000"));
        // 300 is 0x12C, and only its low byte 0x2C reaches bits 16 to 23, so an oversized first
        // channel wraps rather than clamps.
        assertEquals(0x2C0000, ((ConfigScreen) Minecraft.func_71410_x().field_71462_r).getIntFromColor(300, 0, 0, 0));

        // Row 1 is X position and row 9 is scale, whose slider step turns 2.46 into 2.5; button 1,
        // the first one added, closes the screen and writes the file.
        run("slide 1 50", "slide 9 2.46", "button 1");
        assertEquals(2.5, config.scale(), 1e-6);
        assertNull(Minecraft.func_71410_x().field_71462_r);
        assertTrue(file().contains("xPos = 50.0"));
        run("key 66", "slide 1 60", "esc");
        assertNull(Minecraft.func_71410_x().field_71462_r);
        assertTrue(file().contains("xPos = 60.0"));
    }

    @Test
    void doneButtonIsDrawnUnscaledAfterThePreview() {
        run("key 66");
        // 213.0 is the button's x plus half its width, since the stub prints centred text without
        // shifting it; 220.0 comes from y + (height - 8) / 2.
        assertEquals("draw \"Done\" at 213.0,220.0 scale 1.0 colour #ffffffff", run("frame").get(14));
    }

    @Test
    void ySliderEndsAtTheWindowHeight() {
        // Row 3 is Y position: 239 is kept, while 500 clamps to the slider's maximum, the window
        // height 240.
        run("key 66", "slide 3 239");
        assertEquals(239, config.yPos());
        run("slide 3 500");
        assertEquals(240, config.yPos());
    }
}
