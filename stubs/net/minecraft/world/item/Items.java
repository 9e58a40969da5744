// Stellvertreter für Minecraft: die Gegenstände, die der Mod nennt.
package net.minecraft.world.item;

/**
 * Only these items exist here, while Minecraft defines every vanilla item, many with specialised
 * classes.
 */
public final class Items {
    public static final Item BRICKS = new BlockItem("bricks");
    public static final Item CRAFTING_TABLE = new BlockItem("crafting_table");
    public static final Item HOPPER = new BlockItem("hopper");
    public static final Item PLAYER_HEAD = new BlockItem("player_head");
    public static final Item SKELETON_SKULL = new BlockItem("skeleton_skull");
    public static final Item ARROW = new Item("arrow");
    public static final Item BARRIER = new Item("barrier");
    public static final Item CLOCK = new Item("clock");
    public static final Item DIAMOND = new Item("diamond");
    public static final Item DIAMOND_PICKAXE = new Item("diamond_pickaxe");
    public static final Item DIAMOND_SWORD = new Item("diamond_sword");
    public static final Item FISHING_ROD = new Item("fishing_rod");
    public static final Item LEATHER_BOOTS = new Item("leather_boots");
    public static final Item NETHER_STAR = new Item("nether_star");

    private Items() {
    }
}
