/*
 * Keeps the clock overlay's settings as Forge config values backed by a TOML file and hands out
 * one shared instance for reading and changing them. A static block builds the spec through the
 * private constructor, loads and saves config/nongametime.toml, then attaches that file to the
 * spec, so the values are in place before getInstance is first called. Callers read through the
 * plain getters; the numeric change methods check a range before setting, and save asks the spec
 * to write out.
 */
package me.ralvelia.nongametime.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ConfigManager {
    /**
     * These defaults apply when a key is absent from the file; the four colour defaults of 255
     * give opaque white.
     */
    private static final double DEFAULT_X_POS = 10;
    private static final double DEFAULT_Y_POS = 10;
    private static final double DEFAULT_R = 255;
    private static final double DEFAULT_G = 255;
    private static final double DEFAULT_B = 255;
    private static final double DEFAULT_A = 255;
    private static final double DEFAULT_SCALE = 1;
    private static final boolean DEFAULT_SECONDS = false;
    private static final boolean DEFAULT_X_INV = false;
    private static final boolean DEFAULT_Y_INV = false;
    private static final boolean DEFAULT_12_FORMAT = false;

    /**
     * INSTANCE and SPEC come from the same configure call, so the getters read exactly the values
     * this spec defines.
     */
    private static final ConfigManager INSTANCE;
    private static final ForgeConfigSpec SPEC;

    private static final Path CONFIG_PATH = Paths.get("config", "nongametime.toml");

    static {
        // configure runs the private constructor with a fresh builder and returns both the built
        // instance and the finished spec.
        Pair<ConfigManager, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ConfigManager::new);
        INSTANCE = specPair.getLeft();
        SPEC = specPair.getRight();

        // sync writes synchronously, autoreload picks up edits made to the file on disk, and
        // REPLACE overwrites the whole file on each save.
        CommentedFileConfig config = CommentedFileConfig.builder(CONFIG_PATH)
                .sync()
                .autoreload()
                .writingMode(WritingMode.REPLACE)
                .build();
        // Loading first keeps values already in the file; saving straight after writes the file
        // out, creating it on a first run.
        config.load();
        config.save();
        // From here on the spec reads and writes its values through this file config.
        SPEC.setConfig(config);
    }

    private final ForgeConfigSpec.DoubleValue xPos;
    private final ForgeConfigSpec.DoubleValue yPos;
	private final ForgeConfigSpec.DoubleValue r;
	private final ForgeConfigSpec.DoubleValue g;
	private final ForgeConfigSpec.DoubleValue b;
	private final ForgeConfigSpec.DoubleValue a;
	private final ForgeConfigSpec.DoubleValue scale;
	private final ForgeConfigSpec.BooleanValue seconds;
	private final ForgeConfigSpec.BooleanValue xInv;
	private final ForgeConfigSpec.BooleanValue yInv;
	private final ForgeConfigSpec.BooleanValue _12Format;

    /**
     * maxR, maxG, maxB, maxA and maxScale are called here while the object is still being built,
     * which works because they return constants and touch no field. Positions only get a lower
     * bound of 0 in the spec; the tighter window limit is checked in changeXPos and changeYPos.
     */
    private ConfigManager(ForgeConfigSpec.Builder configSpecBuilder) {
        xPos = configSpecBuilder
                .translation("nongametime.configGui.posX.title")
                .defineInRange("xPos", DEFAULT_X_POS, 0, Double.MAX_VALUE);
        yPos = configSpecBuilder
                .translation("nongametime.configGui.posY.title")
                .defineInRange("yPos", DEFAULT_Y_POS, 0, Double.MAX_VALUE);
		r = configSpecBuilder
		        .translation("nongametime.configGui.r.title")
		        .defineInRange("r", DEFAULT_R, 0, maxR());
		g = configSpecBuilder
				.translation("nongametime.configGui.g.title")
				.defineInRange("g", DEFAULT_G, 0, maxG());
		b = configSpecBuilder
				.translation("nongametime.configGui.b.title")
				.defineInRange("b", DEFAULT_B, 0, maxB());
		a = configSpecBuilder
				.translation("nongametime.configGui.a.title")
				.defineInRange("a", DEFAULT_A, 0, maxA());
		scale = configSpecBuilder
				.translation("nongametime.configGui.scale.title")
				.defineInRange("scale", DEFAULT_SCALE, 0, maxScale());
		seconds = configSpecBuilder
				.translation("nongametime.configGui.seconds.title")
				.define("seconds", DEFAULT_SECONDS);
		xInv = configSpecBuilder
				.translation("nongametime.configGui.xInv.title")
				.define("xInv", DEFAULT_X_INV);
		yInv = configSpecBuilder
				.translation("nongametime.configGui.yInv.title")
				.define("yInv", DEFAULT_Y_INV);
		_12Format = configSpecBuilder
				.translation("nongametime.configGui.12Format.title")
				.define("_12Format", DEFAULT_12_FORMAT);

    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the colour and scale maxima, these limits are read live from the Minecraft client on
     * every call, so they follow func_198107_o and func_198087_p at that moment rather than a
     * fixed number.
     */
    public int maxXPos() {
        return Minecraft.func_71410_x().func_228018_at_().func_198107_o();
    }

    public int maxYPos() {
        return Minecraft.func_71410_x().func_228018_at_().func_198087_p();
    }
    
	public int maxR() {
		return 255;
	}
	
	public int maxG() {
		return 255;
	}
	
	public int maxB() {
		return 255;
	}
	
	public int maxA() {
		return 255;
	}
	
	public int maxScale() {
		return 25;
	}

    /**
     * Getters return the config's current value, which autoreload can change when the file is
     * edited by hand.
     */
    public double xPos() {
        return xPos.get();
    }

    public double yPos() {
        return yPos.get();
    }
    
	public double r() {
		return r.get();
	}
	
	public double g() {
		return g.get();
	}
	
	public double b() {
		return b.get();
	}
	
	public double a() {
		return a.get();
	}
	
	public double scale() {
		return scale.get();
	}
	
	public boolean seconds() {
		return seconds.get();
	}
	
	public boolean xInv() {
		return xInv.get();
	}
	
	public boolean yInv() {
		return yInv.get();
	}
	
	public boolean _12Format() {
		return _12Format.get();
	}
	
    /**
     * Example: with maxXPos returning 400, a value of 400 is stored and 400.5 throws
     * IllegalArgumentException before set, leaving the old value in place.
     */
    public void changeXPos(double newValue) {
        double max = maxXPos();
        if (newValue < 0 || newValue > max) {
            throw new IllegalArgumentException("New value out of range  (0-" + max + "): " + newValue);
        }
        xPos.set(newValue);
    }

    public void changeYPos(double newValue) {
        double max = maxYPos();
        if (newValue < 0 || newValue > max) {
            throw new IllegalArgumentException("New value out of range  (0-" + max + "): " + newValue);
        }
        yPos.set(newValue);
    }
    
	/**
	 * The colour checks use the same 0 to 255 bound the spec was defined with; max is an int here,
	 * so the message reads "(0-255)".
	 */
	public void changeR(double newValue) {
		int max = maxR();
		if (newValue < 0 || newValue > max) {
			throw new IllegalArgumentException("New value out of range  (0-" + max + "): " + newValue);
		}
		r.set(newValue);
	}
	
	public void changeG(double newValue) {
		int max = maxG();
		if (newValue < 0 || newValue > max) {
			throw new IllegalArgumentException("New value out of range  (0-" + max + "): " + newValue);
		}
		g.set(newValue);
	}
	
	public void changeB(double newValue) {
		int max = maxB();
		if (newValue < 0 || newValue > max) {
			throw new IllegalArgumentException("New value out of range  (0-" + max + "): " + newValue);
		}
		b.set(newValue);
	}
	
	public void changeA(double newValue) {
		int max = maxA();
		if (newValue < 0 || newValue > max) {
			throw new IllegalArgumentException("New value out of range  (0-" + max + "): " + newValue);
		}
		a.set(newValue);
	}
	
	/**
	 * Widening max to double makes the message read, for example, "New value out of range
	 * (0-25.0): 30.0".
	 */
	public void changeScale(double newValue) {
		double max = maxScale();
		if (newValue < 0 || newValue > max) {
			throw new IllegalArgumentException("New value out of range  (0-" + max + "): " + newValue);
		}
		scale.set(newValue);
	}
	
	/**
	 * The boolean setters need no check, as either value is valid.
	 */
	public void changeSeconds(boolean newValue) {
		seconds.set(newValue);
	}
	
	public void changeXInv(boolean newValue) {
		xInv.set(newValue);
	}
	
	public void changeYInv(boolean newValue) {
		yInv.set(newValue);
	}
	
	public void change12Format(boolean newValue) {
		_12Format.set(newValue);
	}
	
	
    /**
     * ConfigScreen calls this when it closes, which is how slider changes made there reach the
     * file.
     */
    public void save() {
        SPEC.save();
    }

}
