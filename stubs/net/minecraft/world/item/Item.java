// Stellvertreter für Minecraft: eine Gegenstandsart, die sich beim Anlegen einträgt.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class Item {
    private final Component name;

    public Item(String pfad) {
        name = BuiltInRegistries.anzeigename(pfad);
        BuiltInRegistries.ITEM.register(pfad, this);
    }

    public Component getName() {
        return name;
    }
}
