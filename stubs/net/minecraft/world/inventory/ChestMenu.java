// Stellvertreter für Minecraft: ein Truhenmenü über einem Behälter.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu {
    private final SimpleContainer behaelter;
    /** Erst die Plätze des Behälters, dann die des Spielerinventars. */
    private final List<Slot> plaetze = new ArrayList<>();
    private ItemStack inDerHand = ItemStack.EMPTY;

    public ChestMenu(MenuType art, int fensterNummer, Inventory inventar, SimpleContainer behaelter, int reihen) {
        this.behaelter = behaelter;
        // Adds inventory slots 0 to 35 in order; the real menu adds 9 to 35, then hotbar 0 to 8.
        for (SimpleContainer quelle : List.of(behaelter, inventar)) {
            for (int i = 0; i < quelle.getContainerSize(); i++) {
                plaetze.add(new Slot(quelle, i));
            }
        }
    }

    public SimpleContainer getContainer() {
        return behaelter;
    }

    /**
     * Die übliche Behandlung: mit Umschalt wird umgezogen, ein Doppelklick sammelt alle Stapel
     * derselben Art in die Hand; mit einem einfachen Klick nimmt der Stellvertreter nichts in die Hand.
     */
    public void clicked(int platz, int knopf, ContainerInput eingabe, Player spieler) {
        if (eingabe == ContainerInput.QUICK_MOVE) {
            quickMoveStack(spieler, platz);
        } else if (eingabe == ContainerInput.PICKUP_ALL && !inDerHand.isEmpty()) {
            for (Slot slot : plaetze) {
                ItemStack stapel = slot.getItem();
                if (!stapel.isEmpty() && stapel.getItem() == inDerHand.getItem() && canTakeItemForPickAll(inDerHand, slot)) {
                    // No size cap, unlike the real pick-all.
                    inDerHand.setCount(inDerHand.getCount() + stapel.getCount());
                    slot.set(ItemStack.EMPTY);
                }
            }
        }
    }

    public boolean canTakeItemForPickAll(ItemStack stapel, Slot platz) {
        return true;
    }

    public ItemStack getCarried() {
        return inDerHand;
    }

    public void setCarried(ItemStack stapel) {
        inDerHand = stapel;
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
