// Stellvertreter für Minecraft: ein Spieler.
package net.minecraft.world.entity.player;

public class Player {
}
