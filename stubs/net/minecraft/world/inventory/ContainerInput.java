// Stellvertreter für Minecraft: wie geklickt wurde (einfach oder mit Umschalt).
package net.minecraft.world.inventory;

public enum ContainerInput {
    PICKUP, QUICK_MOVE
}
