// Stellvertreter für Minecraft: eine Kreaturenart, die sich beim Anlegen einträgt.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

/**
 * Only three of Minecraft's entity types exist in this stub.
 */
public class EntityType<T> {
    public static final EntityType<?> ZOMBIE = new EntityType<>("zombie");
    public static final EntityType<?> SKELETON = new EntityType<>("skeleton");
    public static final EntityType<?> CREEPER = new EntityType<>("creeper");

    private final Component name;

    private EntityType(String pfad) {
        name = BuiltInRegistries.anzeigename(pfad);
        BuiltInRegistries.ENTITY_TYPE.register(pfad, this);
    }

    public Component getDescription() {
        return name;
    }
}
