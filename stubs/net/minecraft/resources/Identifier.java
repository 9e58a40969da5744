// Stellvertreter für Minecraft: eine Kennung wie minecraft:diamond_ore.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    /**
     * Accepts any text; Minecraft rejects invalid characters.
     */
    public static Identifier parse(String text) {
        int trenner = text.indexOf(':');
        return trenner < 0 ? withDefaultNamespace(text) : new Identifier(text.substring(0, trenner), text.substring(trenner + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
