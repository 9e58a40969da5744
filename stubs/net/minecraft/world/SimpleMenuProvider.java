// Stellvertreter für Minecraft: baut ein Menü mit Titel.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public record SimpleMenuProvider(MenuConstructor bauer, Component titel) {
}
