// Stellvertreter für Minecraft: die Blöcke, die der Mod nennt, und Stein.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block STONE = new Block("stone");
    public static final Block DIAMOND_ORE = new Block("diamond_ore");
    public static final Block DEEPSLATE_DIAMOND_ORE = new Block("deepslate_diamond_ore");

    private Blocks() {
    }
}
