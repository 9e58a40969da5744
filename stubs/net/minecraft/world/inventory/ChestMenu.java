// Stellvertreter für Minecraft: ein Truhenmenü über einem Behälter.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu {
    private final SimpleContainer behaelter;

    public ChestMenu(MenuType art, int fensterNummer, Inventory inventar, SimpleContainer behaelter, int reihen) {
        this.behaelter = behaelter;
    }

    public SimpleContainer getContainer() {
        return behaelter;
    }

    /** Die übliche Behandlung: mit Umschalt wird umgezogen; Gegenstände in die Hand nimmt der Stellvertreter nicht. */
    public void clicked(int platz, int knopf, ContainerInput eingabe, Player spieler) {
        if (eingabe == ContainerInput.QUICK_MOVE) {
            quickMoveStack(spieler, platz);
        }
    }

    public ItemStack quickMoveStack(Player spieler, int platz) {
        return ItemStack.EMPTY;
    }

    public boolean stillValid(Player spieler) {
        return true;
    }

    /** Schickt Änderungen an den Client; hier liest der Start das Menü selbst. */
    public void broadcastChanges() {
    }
}
