// Stellvertreter für Minecraft: wie geklickt wurde (einfach, mit Umschalt oder doppelt).
package net.minecraft.world.inventory;

public enum ContainerInput {
    /**
     * Three kinds only; the real enum also has SWAP, CLONE, THROW and QUICK_CRAFT.
     */
    PICKUP, QUICK_MOVE, PICKUP_ALL
}
