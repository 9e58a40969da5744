// Stellvertreter für Minecraft: wie ein Menü für einen Spieler entsteht.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface MenuConstructor {
    ChestMenu createMenu(int fensterNummer, Inventory inventar, Player spieler);
}
