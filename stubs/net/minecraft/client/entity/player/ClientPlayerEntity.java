// Stand-in for Minecraft's client player; with no world there is none.
package net.minecraft.client.entity.player;

public class ClientPlayerEntity {
}
