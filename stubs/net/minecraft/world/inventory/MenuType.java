// Stellvertreter für Minecraft: die Art eines Menüs.
package net.minecraft.world.inventory;

public final class MenuType {
    public static final MenuType GENERIC_9x6 = new MenuType();

    private MenuType() {
    }
}
