// Stellvertreter für Minecraft: die Zählungen, die der Mod liest.
package net.minecraft.stats;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds only a few stat types and custom stats, while Minecraft also has types such as dropped and
 * broken and many more custom stats.
 */
public final class Stats {
    public static final StatType<Block> BLOCK_MINED = new StatType<>("mined", BuiltInRegistries.BLOCK);
    public static final StatType<Item> ITEM_CRAFTED = new StatType<>("crafted", BuiltInRegistries.ITEM);
    public static final StatType<Item> ITEM_USED = new StatType<>("used", BuiltInRegistries.ITEM);
    public static final StatType<Item> ITEM_PICKED_UP = new StatType<>("picked_up", BuiltInRegistries.ITEM);
    public static final StatType<EntityType<?>> ENTITY_KILLED = new StatType<>("killed", BuiltInRegistries.ENTITY_TYPE);
    public static final StatType<EntityType<?>> ENTITY_KILLED_BY = new StatType<>("killed_by", BuiltInRegistries.ENTITY_TYPE);
    public static final StatType<Identifier> CUSTOM = new StatType<>("custom", BuiltInRegistries.CUSTOM_STAT);

    public static final Identifier PLAY_TIME = eigene("play_time");
    public static final Identifier WALK_ONE_CM = eigene("walk_one_cm");
    public static final Identifier SPRINT_ONE_CM = eigene("sprint_one_cm");
    public static final Identifier CROUCH_ONE_CM = eigene("crouch_one_cm");
    public static final Identifier DEATHS = eigene("deaths");

    private Stats() {
    }

    private static Identifier eigene(String pfad) {
        BuiltInRegistries.CUSTOM_STAT.register(pfad, Identifier.withDefaultNamespace(pfad));
        return Identifier.withDefaultNamespace(pfad);
    }
}
