package me.ralvelia.nongametime.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.ralvelia.nongametime.config.ConfigManager;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IngameGui;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.opengl.GL11;

/**
 * Client overlay that draws the wall-clock time. The Minecraft handle is kept in a static field,
 * so the last instance constructed supplies it.
 */
public class TimeGUI extends IngameGui 
{
	private static Minecraft mc;

	public TimeGUI(Minecraft mc) {
		super(mc);
		TimeGUI.mc = mc;
	}

	/**
	 * Draws the clock while the TEXT part of the overlay is rendered.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public void renderOverlay(RenderGameOverlayEvent.Pre e) 
	{
		RenderGameOverlayEvent.ElementType type = e.getType();

		//Return if the part of the overlay is not the text
		if (type != RenderGameOverlayEvent.ElementType.TEXT) 
		{
			return;
		}
		
		String time = getTime();
		FontRenderer fontRender = mc.field_71466_p;
		MainWindow scaled = mc.func_228018_at_();
		
		double x = ConfigManager.getInstance().xPos();
		double y = ConfigManager.getInstance().yPos();
		double scale = ConfigManager.getInstance().scale();
		
		// With xInv set, xPos counts from the far edge. textWidth estimates the text's unscaled width
		// in pixels: 26 for HH:mm or 40 with seconds, plus 16 for the AM/PM suffix. It is 6 less for
		// the 12-hour hours 13 to 21, which getTime prints with one digit.
		if (ConfigManager.getInstance().xInv())
		{
			int textWidth = 0;
			if (ConfigManager.getInstance().seconds())
			{
				textWidth += 40;
			}
			else
			{
				textWidth += 26;
			}
			
			if (ConfigManager.getInstance()._12Format())
			{
				textWidth += 16;
				
				Date date = new Date();
				DateFormat hourFormat = new SimpleDateFormat("HH");
				
				int hour = Integer.parseInt(hourFormat.format(date));
				
				if (hour > 12 && hour < 22)
				{
					textWidth -= 6;
				}
			}
			
			// Example: a value of 400 from func_198107_o, x 10, textWidth 20 and scale 2 give
			// 400 - 10 - 40 = 350.
			x = scaled.func_198107_o() - x - textWidth * scale;
		}
		
		if (ConfigManager.getInstance().yInv())
		{
			y = scaled.func_198087_p() - y - 8 * scale;
		}
		
		Color colour = new Color((int) ConfigManager.getInstance().r(), (int) ConfigManager.getInstance().g(), (int) ConfigManager.getInstance().b(), (int) ConfigManager.getInstance().a());
		
		// The coordinates are divided by scale after glScaled so the text lands at the configured
		// unscaled position. Push and pop keep this scaling out of later overlay drawing.
		GL11.glPushMatrix();
		GL11.glScaled(scale, scale, 0);
		x /= scale;
		y /= scale;
		
		fontRender.func_238421_b_(new MatrixStack(), time, (float) x, (float) y, colour.getRGB());
		
		GL11.glPopMatrix();
	}
	
	private static String getTime()
	{
		//Get current time
		Date date = new Date();
		DateFormat format = null;
		
		if (ConfigManager.getInstance().seconds())
		{
			format = new SimpleDateFormat("HH:mm:ss");
			
			if (ConfigManager.getInstance()._12Format())
			{
				DateFormat hourFormat = new SimpleDateFormat("HH");
				
				// Afternoon hours go into the pattern as literal text, so 15:07 builds "3:mm" and
				// gives "3:07 PM". Hour 12 keeps "12" and gets PM, and earlier hours keep two
				// digits and get AM, with hour 0 read as 12.
				if (Integer.parseInt(hourFormat.format(date)) > 12)
				{
					format = new SimpleDateFormat((Integer.parseInt(hourFormat.format(date))  - 12) + ":mm:ss");
					return format.format(date) + " PM";
				}
				else
				{
					return new SimpleDateFormat("hh:mm:ss").format(date) + (Integer.parseInt(hourFormat.format(date)) == 12 ? " PM" : " AM");
				}
			}
		}
		else
		{
			format = new SimpleDateFormat("HH:mm");
			
			if (ConfigManager.getInstance()._12Format())
			{
				DateFormat hourFormat = new SimpleDateFormat("HH");
				
				if (Integer.parseInt(hourFormat.format(date)) > 12)
				{
					format = new SimpleDateFormat((Integer.parseInt(hourFormat.format(date)) - 12) + ":mm");
					return format.format(date) + " PM";
				}
				else
				{
					return new SimpleDateFormat("hh:mm").format(date) + (Integer.parseInt(hourFormat.format(date)) == 12 ? " PM" : " AM");
				}
			}
		}
		
		return format.format(date);
	}
}
