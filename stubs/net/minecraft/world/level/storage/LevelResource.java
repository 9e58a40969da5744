// Stellvertreter für Minecraft: ein Ort in der Welt, relativ zu ihrem Ordner.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
    public static final LevelResource ROOT = new LevelResource(".");
}
