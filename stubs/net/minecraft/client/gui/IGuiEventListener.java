// Stand-in for Minecraft's IGuiEventListener: a screen's child that takes input.
package net.minecraft.client.gui;

public interface IGuiEventListener {
}
