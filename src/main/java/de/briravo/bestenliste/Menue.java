/*
 * A six-row chest screen that shows leaderboards built from player statistics, in two views: a
 * picker with one icon per visible category and its leader, and a detail view of one category with
 * ranked player heads and a bottom row of back, title and next buttons. The fields ansicht and
 * kategorie hold the current view, and fuellen clears the container and redraws from them. The
 * constructor sets both fields and draws once. After that, clicked changes them for clicks in the
 * top 54 slots, redraws and sends the new contents. The items are display only: shift-moves and
 * double-click collecting take nothing out.
 */
package de.briravo.bestenliste;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * Das Bestenlisten-Menü: jede Kategorie erst mit ihrem führenden Spieler, klicken öffnet die
 * Tabelle, durchblättern wandert durch alle Sorten.
 *
 * <p>Ein Truhenbildschirm mit sechs Reihen; die Köpfe sind Spielerköpfe mit dem Profil des
 * jeweiligen Spielers, jedes Ergebnis steht in ihrer Beschreibung.</p>
 */
public class Menue extends ChestMenu {

    private static final int REIHEN = 6;
    private static final int PLAETZE = REIHEN * 9;      // 54
    /** Wie viele Sorten die Auswahl höchstens in einer Reihe zeigt. */
    private static final int JE_REIHE = 3;
    /**
     * Bottom-row slots 45, 49 and 53; clicked compares raw slot numbers against them, so they must
     * stay below PLAETZE.
     */
    private static final int KNOPF_ZURUECK = PLAETZE - 9;     // 45
    private static final int KNOPF_TITEL = PLAETZE - 9 + 4;   // 49
    private static final int KNOPF_WEITER = PLAETZE - 9 + 8;  // 53

    /** Die Plätze der Auswahl ab der zweiten Reihe: JE_REIHE nebeneinander, jede Reihe mittig. */
    private static int[] auswahlplaetze(int anzahl) {
        int[] plaetze = new int[anzahl];
        // Ceiling division. Example: 7 categories give (7+2)/3 = 3 rows; the first two are full,
        // and the last has width 7 - 6 = 1.
        int reihen = (anzahl + JE_REIHE - 1) / JE_REIHE;
        for (int i = 0; i < anzahl; i++) {
            int reihe = i / JE_REIHE;
            int inReihe = i % JE_REIHE;
            int breite = (reihe == reihen - 1) ? anzahl - (reihen - 1) * JE_REIHE : JE_REIHE;
            // For width 1 the start column is (9-1)/2 = 4, so the seventh icon lands on (1+2)*9+4
            // = 31. A full row of 3 starts at column 3, giving slots 12, 13 and 14 for the first
            // row.
            int anfangSpalte = (9 - breite) / 2;          // Zentrieren
            // The row offset of 1 keeps the top row free for the title at slot 4. With more than
            // 15 categories the result reaches 54 or more, so callers must check it.
            plaetze[i] = (1 + reihe) * 9 + anfangSpalte + inReihe;
        }
        return plaetze;
    }

    /** Die zwei Ansichten des einen Menüs: Auswahl aller Sorten, dann eine einzelne Bestenliste. */
    private enum Ansicht { AUSWAHL, EINZELHEITEN }

    private final MinecraftServer server;
    private final SimpleContainer inhalt;
    /**
     * Changed only by the constructor and clicked. It decides what fuellen draws.
     */
    private Ansicht ansicht;
    /**
     * Never null: in the picker it holds a default, so naechste and the title texts always have a
     * category to work with.
     */
    private Statistiken.Kategorie kategorie;
    /**
     * Null when the inventory's player is not a ServerPlayer; it is passed to Texte.hol as it is.
     */
    private final ServerPlayer betrachter;

    public Menue(int fensterNummer, Inventory inventar, MinecraftServer server, Statistiken.Kategorie kategorie) {
        // The container is created here so that the private constructor can give the same instance
        // to ChestMenu and keep it in inhalt for later redraws.
        this(fensterNummer, inventar, server, kategorie, new SimpleContainer(PLAETZE));
    }

    private Menue(int fensterNummer, Inventory inventar, MinecraftServer server,
                  Statistiken.Kategorie kategorie, SimpleContainer inhalt) {
        super(MenuType.GENERIC_9x6, fensterNummer, inventar, inhalt, REIHEN);
        this.server = server;
        this.inhalt = inhalt;
        this.betrachter = inventar.player instanceof ServerPlayer wer ? wer : null;
        // ohne Kategorie öffnet die Auswahl
        this.kategorie = kategorie == null ? Statistiken.Kategorie.ABGEBAUT : kategorie;
        // This tests the parameter, not the field that the line above has already defaulted, so a
        // null argument still opens the picker.
        this.ansicht = kategorie == null ? Ansicht.AUSWAHL : Ansicht.EINZELHEITEN;
        fuellen();
    }

    private void fuellen() {
        // Clearing first removes heads and buttons left over from the other view, which uses
        // different slots.
        inhalt.clearContent();
        if (ansicht == Ansicht.AUSWAHL) {
            auswahlFuellen();
        } else {
            einzelheitenFuellen();
        }
    }

    /**
     * Die Auswahl: jede Sorte auf ihrem eigenen Sinnbild, darunter der führende Spieler und seine
     * Zahl. Ein Klick öffnet die Tabelle.
     */
    private void auswahlFuellen() {
        inhalt.setItem(4, titel(Texte.hol(betrachter, "menue.titel"),
                Texte.hol(betrachter, "menue.auswahl")));

        // All ranking lists are fetched in one call and looked up per category. A missing entry
        // arrives as null, and auswahlfeld handles that case.
        Map<Statistiken.Kategorie, List<Statistiken.Eintrag>> alles = Statistiken.alleKategorien(server);
        Statistiken.Kategorie[] kategorien = Statistiken.sichtbare();
        int[] plaetze = auswahlplaetze(kategorien.length);
        for (int i = 0; i < kategorien.length; i++) {
            // Skips positions that would fall outside the 54 slots.
            if (plaetze[i] < PLAETZE) {
                inhalt.setItem(plaetze[i], auswahlfeld(kategorien[i], alles.get(kategorien[i])));
            }
        }
    }

    private ItemStack auswahlfeld(Statistiken.Kategorie kategorie, List<Statistiken.Eintrag> rangliste) {
        ItemStack stapel = new ItemStack(kategorie.sinnbild);
        benennen(stapel, Texte.hol(betrachter, kategorie.schluessel), ChatFormatting.GOLD);

        List<Component> zeilen = new ArrayList<>();
        // The empty text is shown for a null list, an empty list, or a first entry whose total is
        // 0. Otherwise the first entry is shown as the leader.
        if (rangliste == null || rangliste.isEmpty() || rangliste.get(0).gesamt() == 0) {
            zeilen.add(Component.literal(Texte.hol(betrachter, "menue.leer")).withStyle(ChatFormatting.DARK_GRAY));
        } else {
            Statistiken.Eintrag erster = rangliste.get(0);
            zeilen.add(Component.literal("1. ").withStyle(ChatFormatting.DARK_GRAY)
                    .append(Component.literal(erster.profil().name()).withStyle(ChatFormatting.YELLOW))
                    .append(Component.literal("  " + kategorie.darstellen(erster.gesamt()))
                            .withStyle(ChatFormatting.AQUA)));
        }
        zeilen.add(Component.empty());
        zeilen.add(Component.literal(Texte.hol(betrachter, "menue.einzelheiten")).withStyle(ChatFormatting.DARK_GRAY));
        beschreiben(stapel, zeilen);
        return stapel;
    }

    private void einzelheitenFuellen() {
        inhalt.setItem(4, titel(Texte.hol(betrachter, kategorie.schluessel),
                Texte.hol(betrachter, "menue.selbst")));

        List<Statistiken.Eintrag> rangliste = Statistiken.sammeln(server, kategorie);
        // die Köpfe füllen ab der dritten Reihe die Spalten 1 bis 7, bis vor die Knopfreihe
        int platz = 19;
        for (int i = 0; i < rangliste.size() && platz < KNOPF_ZURUECK; i++) {
            inhalt.setItem(platz, spielerkopf(rangliste.get(i), i + 1));
            platz++;
            // den rechten und linken Rand überspringen
            if (platz % 9 == 8) {
                platz += 2;
            }
        }

        inhalt.setItem(KNOPF_ZURUECK, knopf(Items.BARRIER, Texte.hol(betrachter, "menue.zurueck"),
                Texte.hol(betrachter, "menue.alle"), ChatFormatting.RED));
        inhalt.setItem(KNOPF_TITEL, knopf(kategorie.sinnbild,
                Texte.hol(betrachter, kategorie.schluessel),
                Texte.hol(betrachter, "menue.kategorie") + nummer(kategorie)
                        + Texte.hol(betrachter, "menue.von") + Statistiken.sichtbare().length,
                ChatFormatting.GOLD));
        inhalt.setItem(KNOPF_WEITER, knopf(Items.ARROW,
                Texte.hol(betrachter, kategorie.naechste().schluessel) + Texte.hol(betrachter, "menue.weiter"),
                Texte.hol(betrachter, "menue.naechste"), ChatFormatting.YELLOW));
    }

    /** Die wievielte Sorte der sichtbaren diese ist, als Zahl ab eins. */
    private static int nummer(Statistiken.Kategorie kategorie) {
        Statistiken.Kategorie[] sichtbar = Statistiken.sichtbare();
        for (int i = 0; i < sichtbar.length; i++) {
            if (sichtbar[i] == kategorie) {
                return i + 1;
            }
        }
        // Fallback when the category is not among the visible ones.
        return 1;
    }

    /**
     * Der Kopf eines Spielers mit seinem Ergebnis; der Kopf trägt das Profil des Spielers.
     */
    private ItemStack spielerkopf(Statistiken.Eintrag eintrag, int platz) {
        ItemStack kopf = new ItemStack(Items.PLAYER_HEAD);
        GameProfile profil = eintrag.profil();
        // The head is given the entry's profile so that it can show that player's skin.
        kopf.set(DataComponents.PROFILE, ResolvableProfile.createResolved(profil));
        // die Zahl des Platzes als Stapelgröße, so liest man die Reihenfolge ohne Tooltip
        // (über Platz 64 hinaus steht sie nur im Namen)
        kopf.setCount(Math.max(1, Math.min(platz, 64)));
        // Hides the attribute-modifier block so that only the lore below is shown in the tooltip.
        kopf.set(DataComponents.TOOLTIP_DISPLAY,
                TooltipDisplay.DEFAULT.withHidden(DataComponents.ATTRIBUTE_MODIFIERS, true));

        ChatFormatting farbe = switch (platz) {
            case 1 -> ChatFormatting.YELLOW;
            case 2 -> ChatFormatting.WHITE;
            case 3 -> ChatFormatting.GRAY;
            default -> ChatFormatting.DARK_GRAY;
        };
        benennen(kopf, platz + ". " + profil.name(), farbe);

        List<Component> beschreibung = new ArrayList<>();
        // der Wert der Kategorie zuerst, dann Zusatz und meistgenutztes Stück
        beschreibung.add(zeile(Texte.hol(betrachter, kategorie.schluessel) + ": ", kategorie.darstellen(eintrag.gesamt()), ChatFormatting.AQUA));
        String zusatz = Statistiken.zusatz(server, profil, kategorie);
        // An empty extra text adds no line.
        if (!zusatz.isEmpty()) {
            beschreibung.add(Component.literal(zusatz).withStyle(ChatFormatting.DARK_AQUA));
        }
        if (!eintrag.bestesStueck().isEmpty()) {
            beschreibung.add(zeile(Texte.hol(betrachter, "menue.meist"), eintrag.bestesStueck() + "  " + Statistiken.zahl(eintrag.bestesWieOft()) + "x", ChatFormatting.DARK_AQUA));
        }
        // The empty component leaves a blank line between the category block and the general
        // player stats.
        beschreibung.addAll(List.of(
                Component.empty(),
                zeile(Texte.hol(betrachter, "karte.zeit"), stunden(Statistiken.einzelwert(server, profil, Stats.PLAY_TIME)), ChatFormatting.GRAY),
                zeile(Texte.hol(betrachter, "karte.tode"), Statistiken.zahl(Statistiken.einzelwert(server, profil, Stats.DEATHS)), ChatFormatting.GRAY),
                zeile(Texte.hol(betrachter, "karte.gelaufen"), kilometer(Statistiken.kategoriewert(server, profil, Statistiken.Kategorie.STRECKE)), ChatFormatting.GRAY)));
        beschreiben(kopf, beschreibung);
        return kopf;
    }

    private ItemStack titel(String name, String erklaerung) {
        ItemStack stapel = new ItemStack(Items.NETHER_STAR);
        benennen(stapel, name, ChatFormatting.GOLD);
        beschreiben(stapel, List.of(Component.literal(erklaerung).withStyle(ChatFormatting.DARK_GRAY)));
        return stapel;
    }

    private ItemStack knopf(Item art, String name, String erklaerung, ChatFormatting farbe) {
        ItemStack stapel = new ItemStack(art);
        benennen(stapel, name, farbe);
        beschreiben(stapel, List.of(Component.literal(erklaerung).withStyle(ChatFormatting.DARK_GRAY)));
        return stapel;
    }

    private static void benennen(ItemStack stapel, String name, ChatFormatting farbe) {
        stapel.set(DataComponents.CUSTOM_NAME,
                Component.literal(name).withStyle(stil -> stil.withColor(farbe).withItalic(false)));
    }

    private static void beschreiben(ItemStack stapel, List<Component> zeilen) {
        // Each line is copied before restyling, so the caller's components, often from List.of,
        // stay unchanged.
        List<Component> gerade = new ArrayList<>(zeilen.size());
        for (Component zeile : zeilen) {
            // sonst stellt Minecraft die Beschreibungszeilen kursiv dar
            gerade.add(zeile.copy().withStyle(stil -> stil.withItalic(false)));
        }
        stapel.set(DataComponents.LORE, new ItemLore(gerade));
    }

    /** Eine Zeile aus zwei Farben: grauer Name, bunte Zahl. */
    private static Component zeile(String vorne, String hinten, ChatFormatting farbe) {
        return Component.literal(vorne).withStyle(ChatFormatting.GRAY)
                .append(Component.literal(hinten).withStyle(farbe));
    }

    private static String stunden(int ticks) {
        // 72,000 ticks make an hour at 20 ticks per second. Example: 108,000 ticks give "1,5 h";
        // the decimal point is replaced with a comma.
        return String.format("%.1f h", ticks / 72_000.0).replace('.', ',');
    }

    private static String kilometer(int zentimeter) {
        // 100,000 centimetres make a kilometre. Example: 250,000 gives "2,5 km".
        return String.format("%.1f km", zentimeter / 100_000.0).replace('.', ',');
    }

    @Override
    public void clicked(int platz, int knopf, ContainerInput eingabe, Player spieler) {
        // Slots from 54 up belong to the player's own inventory.
        if (platz >= PLAETZE) {
            // Klicks im eigenen Inventar normal behandeln
            super.clicked(platz, knopf, eingabe, spieler);
            return;
        }
        // Top-slot clicks never reach super.clicked, so nothing can be picked up from the menu. In
        // the picker, a click on an empty slot changes nothing, but the contents are still
        // broadcast.
        if (ansicht == Ansicht.AUSWAHL) {
            // ein Klick auf das Sinnbild einer Sorte öffnet ihre Bestenliste
            Statistiken.Kategorie[] kategorien = Statistiken.sichtbare();
            int[] plaetze = auswahlplaetze(kategorien.length);
            for (int i = 0; i < plaetze.length; i++) {
                if (platz == plaetze[i]) {
                    kategorie = kategorien[i];
                    ansicht = Ansicht.EINZELHEITEN;
                    fuellen();
                    break;
                }
            }
        } else if (platz == KNOPF_ZURUECK) {
            // kategorie is kept, so the picker leaves it in place and naechste keeps working if
            // the view changes again.
            ansicht = Ansicht.AUSWAHL;
            fuellen();
        } else if (platz == KNOPF_WEITER || platz == KNOPF_TITEL) {
            // The title button and the next button both move on to the following category.
            kategorie = kategorie.naechste();
            fuellen();
        }
        // Sends the redrawn container contents to the client, replacing what a click may have
        // changed there.
        broadcastChanges();
    }

    // kein Umziehen aus dem Menü heraus
    @Override
    public ItemStack quickMoveStack(Player spieler, int platz) {
        // Shift-clicking moves nothing in either direction.
        return ItemStack.EMPTY;
    }

    // auch ein Doppelklick im eigenen Inventar sammelt nichts aus dem Menü ein
    @Override
    public boolean canTakeItemForPickAll(ItemStack stapel, Slot platz) {
        // Returns false for this menu's slots, so a double-click gathers only from other
        // containers.
        return platz.container != inhalt;
    }

    // das Menü bleibt immer gültig
    @Override
    public boolean stillValid(Player spieler) {
        return true;
    }
}
