// Stellvertreter für Minecraft: ein Platz eines Menüs, der auf einen Platz eines Behälters zeigt.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final SimpleContainer container;
    private final int nummer;

    public Slot(SimpleContainer container, int nummer) {
        this.container = container;
        this.nummer = nummer;
    }

    public ItemStack getItem() {
        return container.getItem(nummer);
    }

    public void set(ItemStack stapel) {
        container.setItem(nummer, stapel);
    }
}
