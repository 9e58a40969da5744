// Stellvertreter für Minecraft: eine Blockart, die sich beim Anlegen einträgt.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class Block {
    private final Component name;

    public Block(String pfad) {
        name = BuiltInRegistries.anzeigename(pfad);
        BuiltInRegistries.BLOCK.register(pfad, this);
    }

    public Component getName() {
        return name;
    }
}
