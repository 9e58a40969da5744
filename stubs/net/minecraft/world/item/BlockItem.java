// Stellvertreter für Minecraft: ein Gegenstand, der als Block gesetzt wird.
package net.minecraft.world.item;

public class BlockItem extends Item {
    public BlockItem(String pfad) {
        super(pfad);
    }
}
