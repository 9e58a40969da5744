/*
 * Holds the mod's English and German strings under shared keys, filled once in the static block
 * through e. Because e writes each key into both tables, the tables stay aligned. The hol lookups
 * choose a table by language code and fall back to English, then to the key itself. fehlende
 * reports keys that exist in English but are missing from a registered language.
 */
package de.briravo.bestenliste;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

/**
 * Die Texte des Mods auf Englisch und Deutsch.
 */
public final class Texte {
    private Texte() {
    }

    private static final Map<String, String> ENGLISCH = new HashMap<>();
    private static final Map<String, String> DEUTSCH = new HashMap<>();
    /**
     * Maps lowercase two-letter language codes to their tables. Only "en" and "de" are registered.
     */
    private static final Map<String, Map<String, String>> SPRACHEN = new HashMap<>();

    static {
        // Die Kategorien
        e("kat.abgebaut", "Blocks mined", "Abgebaute Blöcke");
        // The kat.* keys match Kategorie.schluessel, so each category title is looked up here.
        e("kat.diamanten", "Diamonds mined", "Abgebaute Diamanten");
        e("kat.erlegt", "Mobs killed", "Erlegte Kreaturen");
        e("kat.hergestellt", "Items crafted", "Hergestellt");
        e("kat.gebaut", "Blocks placed", "Gebaute Blöcke");
        e("kat.benutzt", "Tools used", "Benutztes Werkzeug");
        e("kat.gesammelt", "Items picked up", "Aufgesammelt");
        e("kat.gestorben", "Fewest deaths", "Am seltensten gestorben");
        e("kat.zeit", "Time played", "Spieldauer");
        e("kat.strecke", "Distance walked", "Gelaufene Strecke");

        // Menue und Blaetter
        e("menue.titel", "Leaderboards", "Bestenlisten");
        e("menue.auswahl", "Pick a category", "Wähle eine Kategorie");
        e("menue.leer", "nothing counted yet", "noch nichts gezählt");
        e("menue.einzelheiten", "Click for details", "Anklicken für Einzelheiten");
        e("menue.selbst", "Minecraft counts this by itself", "Minecraft zählt das selbst mit");
        e("menue.zurueck", "« Back to categories", "« Zurück zur Auswahl");
        e("menue.alle", "See all categories", "Alle Kategorien ansehen");
        e("menue.kategorie", "Category ", "Kategorie ");
        e("menue.von", " of ", " von ");
        e("menue.weiter", " »", " »");
        e("menue.naechste", "Next category", "Eine Kategorie weiter");
        e("menue.meist", "mostly ", "meist ");

        // Karte und Zeilen
        e("karte.zeit", "Time played: ", "Spieldauer: ");
        e("karte.tode", "Deaths: ", "Tode: ");
        e("karte.gelaufen", "Walked: ", "gelaufen: ");

        // Namensstuecke der Befehle
        e("cmd.abgebaut", "mined", "abgebaut");
        e("cmd.diamanten", "diamonds", "diamanten");
        e("cmd.erlegt", "killed", "erlegt");
        e("cmd.hergestellt", "crafted", "hergestellt");
        e("cmd.gebaut", "placed", "gebaut");
        e("cmd.benutzt", "tools", "benutzt");
        e("cmd.gesammelt", "pickedup", "gesammelt");
        e("cmd.gestorben", "deaths", "gestorben");
        e("cmd.zeit", "playtime", "zeit");
        e("cmd.strecke", "distance", "strecke");

        e("start", "Leaderboards ready — /leaderboard opens the menu.",
                "Bestenliste bereit — /bestenliste öffnet das Menü.");
        e("block.name", "Leaderboard", "Bestenliste");

        // The tables are registered after they are filled, so every lookup sees complete maps.
        SPRACHEN.put("en", ENGLISCH);
        SPRACHEN.put("de", DEUTSCH);
    }

    /**
     * This is the only writer of ENGLISCH and DEUTSCH, so both tables hold the same keys and
     * fehlende finds nothing for these two languages.
     */
    private static void e(String schluessel, String englisch, String deutsch) {
        ENGLISCH.put(schluessel, englisch);
        DEUTSCH.put(schluessel, deutsch);
    }

    /** Der Text in der Sprache des Spielers. */
    public static String hol(ServerPlayer spieler, String schluessel) {
        // A null player, for example a console caller, gets English.
        String sprache = spieler == null ? "en" : spieler.clientInformation().language();
        // Codes shorter than two characters would make substring fail below, so they fall back to
        // English.
        if (sprache == null || sprache.length() < 2) {
            sprache = "en";
        }
        // Nur die ersten zwei Buchstaben zaehlen; unbekannte Sprachen werden englisch
        Map<String, String> tabelle = SPRACHEN.getOrDefault(sprache.substring(0, 2).toLowerCase(),
                ENGLISCH);
        // A key missing from the chosen table falls back to English, and then to the key itself.
        String text = tabelle.get(schluessel);
        return text != null ? text : ENGLISCH.getOrDefault(schluessel, schluessel);
    }

    /** Der Text auf Englisch. */
    public static String hol(String schluessel) {
        // Returns the key itself when no English text exists.
        return ENGLISCH.getOrDefault(schluessel, schluessel);
    }

    /** Der Text in einer bestimmten Sprache. */
    public static String hol(String sprache, String schluessel) {
        // The code is used exactly as given, without trimming or lowercasing, so "de_de" finds no
        // table and yields English.
        Map<String, String> tabelle = SPRACHEN.getOrDefault(sprache, ENGLISCH);
        String text = tabelle.get(schluessel);
        return text != null ? text : ENGLISCH.getOrDefault(schluessel, schluessel);
    }

    /**
     * Schluessel, die es auf Englisch gibt, die aber in einer Sprache fehlen,
     * jeweils als "sprache: schluessel".
     */
    public static String[] fehlende() {
        // Compares each registered table against the English keys; English compared with itself
        // never contributes an entry.
        return SPRACHEN.entrySet().stream()
                .flatMap(eintrag -> ENGLISCH.keySet().stream()
                        .filter(s -> !eintrag.getValue().containsKey(s))
                        .map(s -> eintrag.getKey() + ": " + s))
                .toArray(String[]::new);
    }
}
