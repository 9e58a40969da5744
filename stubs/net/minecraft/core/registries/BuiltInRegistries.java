// Stellvertreter für Minecraft: die eingebauten Verzeichnisse, gefüllt beim ersten Zugriff.
package net.minecraft.core.registries;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.stats.StatType;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<Identifier> CUSTOM_STAT = new Registry<>();
    public static final Registry<StatType<?>> STAT_TYPE = new Registry<>();

    static {
        // Minecraft füllt die Verzeichnisse beim Start; die Klassen tragen ihre Einträge selbst ein
        try {
            for (Class<?> klasse : List.of(Blocks.class, Items.class, EntityType.class, Stats.class)) {
                Class.forName(klasse.getName());
            }
        } catch (ClassNotFoundException fehler) {
            throw new IllegalStateException(fehler);
        }
    }

    private BuiltInRegistries() {
    }

    /** Der englische Name zur Kennung: diamond_ore wird Diamond Ore. */
    public static Component anzeigename(String pfad) {
        // Minecraft has no such method; its names follow the client's language, while here every
        // language gets English.
        return Component.literal(Arrays.stream(pfad.split("_"))
                .map(wort -> Character.toUpperCase(wort.charAt(0)) + wort.substring(1))
                .collect(Collectors.joining(" ")));
    }
}
