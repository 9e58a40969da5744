// Stellvertreter für Minecraft: eine Art Zählung (abgebaut, hergestellt, …) über einem Verzeichnis.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class StatType<T> {
    private final Registry<T> registry;

    StatType(String pfad, Registry<T> registry) {
        this.registry = registry;
        BuiltInRegistries.STAT_TYPE.register(pfad, this);
    }

    public Registry<T> getRegistry() {
        return registry;
    }
}
