// Stellvertreter für Minecraft: ein Behälter mit festen Plätzen.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] plaetze;

    public SimpleContainer(int groesse) {
        plaetze = new ItemStack[groesse];
        clearContent();
    }

    public int getContainerSize() {
        return plaetze.length;
    }

    public ItemStack getItem(int platz) {
        return plaetze[platz];
    }

    public void setItem(int platz, ItemStack stapel) {
        // Minecraft also caps stack size and marks the container changed.
        plaetze[platz] = stapel;
    }

    public void clearContent() {
        Arrays.fill(plaetze, ItemStack.EMPTY);
    }
}
