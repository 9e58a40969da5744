// Stellvertreter für Minecraft: ein Stapel Gegenstände mit Anzahl und Bestandteilen (Name, Beschreibung, …).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item art;
    private int anzahl = 1;
    private final Map<DataComponentType<?>, Object> bestandteile = new HashMap<>();

    public ItemStack(Item art) {
        this.art = art;
    }

    public Item getItem() {
        // For an empty stack this returns null, while Minecraft returns air.
        return art;
    }

    public boolean isEmpty() {
        return art == null || anzahl <= 0;
    }

    public int getCount() {
        return anzahl;
    }

    public void setCount(int anzahl) {
        this.anzahl = anzahl;
    }

    public <T> void set(DataComponentType<T> bestandteil, T wert) {
        bestandteile.put(bestandteil, wert);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> bestandteil) {
        return (T) bestandteile.get(bestandteil);
    }

    /** Der eigene Name, wenn gesetzt, sonst der Name der Art. */
    public Component getHoverName() {
        Component eigener = get(DataComponents.CUSTOM_NAME);
        return eigener != null ? eigener : art.getName();
    }
}
