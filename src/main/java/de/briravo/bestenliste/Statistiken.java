/*
 * Builds leaderboards from the statistics counters Minecraft keeps for each player. alleKategorien
 * gathers the known players (online players first, then each UUID-named JSON file in the world's
 * statistics folder). It fetches one counter per player: the live one if the player is online,
 * otherwise one loaded from the file. It then scores every visible Kategorie through auswerten and
 * sorts each list by its total. A Kategorie either walks a registry under one stat type, with an
 * optional filter, or sums fixed CUSTOM stats shown in a unit. Further helpers read single values,
 * build a plain-text check report, and format numbers with dots.
 */
package de.briravo.bestenliste;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.StatType;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Liest die Spielstatistiken, die Minecraft pro Spieler mitschreibt, und baut
 * daraus die Bestenlisten.
 */
public final class Statistiken {

    /** Die Kategorien — Schluessel zeigen auf Uebersetzungszeilen. */
    public enum Kategorie {
        ABGEBAUT("kat.abgebaut", Stats.BLOCK_MINED, BuiltInRegistries.BLOCK, Items.DIAMOND_PICKAXE),
        /**
         * Only the two diamond ore blocks pass the filter, so this counts diamond ore mined rather
         * than diamonds obtained. The predicate receives raw registry entries typed as Object.
         */
        DIAMANTEN("kat.diamanten", Stats.BLOCK_MINED, BuiltInRegistries.BLOCK, Items.DIAMOND, false,
                was -> was == Blocks.DIAMOND_ORE || was == Blocks.DEEPSLATE_DIAMOND_ORE),
        ERLEGT("kat.erlegt", Stats.ENTITY_KILLED, BuiltInRegistries.ENTITY_TYPE, Items.DIAMOND_SWORD),
        HERGESTELLT("kat.hergestellt", Stats.ITEM_CRAFTED, BuiltInRegistries.ITEM, Items.CRAFTING_TABLE),
        /**
         * GEBAUT and BENUTZT split the same ITEM_USED stat by whether the item is a BlockItem, so
         * each used item lands in exactly one of them. GEBAUT is hidden through AUSGEBLENDET.
         */
        GEBAUT("kat.gebaut", Stats.ITEM_USED, BuiltInRegistries.ITEM, Items.BRICKS, false,
                was -> was instanceof BlockItem),
        BENUTZT("kat.benutzt", Stats.ITEM_USED, BuiltInRegistries.ITEM, Items.FISHING_ROD, false,
                was -> !(was instanceof BlockItem)),
        GESAMMELT("kat.gesammelt", Stats.ITEM_PICKED_UP, BuiltInRegistries.ITEM, Items.HOPPER),
        /**
         * Passing true sorts this list ascending. alleKategorien replaces its total with the
         * DEATHS count, while the per-creature killed-by counts still pick the best piece.
         */
        GESTORBEN("kat.gestorben", Stats.ENTITY_KILLED_BY, BuiltInRegistries.ENTITY_TYPE,
                Items.SKELETON_SKULL, true),
        /**
         * These use the varargs constructor: the total is a sum of CUSTOM stats, and art and
         * verzeichnis stay null.
         */
        ZEIT("kat.zeit", Items.CLOCK, Form.STUNDEN, Stats.PLAY_TIME),
        STRECKE("kat.strecke", Items.LEATHER_BOOTS, Form.KILOMETER, Stats.WALK_ONE_CM,
                Stats.SPRINT_ONE_CM, Stats.CROUCH_ONE_CM);

        public final String schluessel;
        public final Item sinnbild;
        public final boolean wenigerIstBesser;
        public final Form form;
        /**
         * A non-null value marks a summed category. auswerten and kategoriewert branch on it
         * before touching verzeichnis.
         */
        public final Identifier[] einzelwerte;
        /**
         * Null means every registry entry counts.
         */
        private final Predicate<Object> nurWas;
        private final StatType<?> art;
        private final Registry<?> verzeichnis;

        Kategorie(String schluessel, StatType<?> art, Registry<?> verzeichnis, Item sinnbild) {
            this(schluessel, art, verzeichnis, sinnbild, false);
        }

        Kategorie(String schluessel, StatType<?> art, Registry<?> verzeichnis, Item sinnbild,
                  boolean wenigerIstBesser) {
            this(schluessel, art, verzeichnis, sinnbild, wenigerIstBesser, null);
        }

        Kategorie(String schluessel, StatType<?> art, Registry<?> verzeichnis, Item sinnbild,
                  boolean wenigerIstBesser, Predicate<Object> nurWas) {
            this.schluessel = schluessel;
            this.art = art;
            this.verzeichnis = verzeichnis;
            this.sinnbild = sinnbild;
            this.wenigerIstBesser = wenigerIstBesser;
            this.form = Form.ZAHL;
            this.einzelwerte = null;
            this.nurWas = nurWas;
        }

        /** Kategorie aus Einzelzaehlungen (Zeit, Strecke). */
        Kategorie(String schluessel, Item sinnbild, Form form, Identifier... einzelwerte) {
            this.schluessel = schluessel;
            this.art = null;
            this.verzeichnis = null;
            this.sinnbild = sinnbild;
            this.wenigerIstBesser = false;
            this.form = form;
            this.einzelwerte = einzelwerte;
            this.nurWas = null;
        }

        /** Die Zahl so lesbar machen, wie sie in der Einheit gemeint ist. */
        public String darstellen(int wert) {
            return switch (form) {
                case ZAHL -> zahl(wert);
                // PLAY_TIME is counted in ticks, and 72000 ticks is one hour at 20 ticks per
                // second. For example, 108000 gives "1.5 h", which becomes "1,5 h" after the dot
                // is swapped for a comma.
                case STUNDEN -> String.format("%.1f h", wert / 72000.0).replace('.', ',');
                // The walking stats count centimetres, and 100000 cm is one kilometre, so 250000
                // gives "2,5 km".
                case KILOMETER -> String.format("%.1f km", wert / 100000.0).replace('.', ',');
            };
        }

        /** Die naechste sichtbare Kategorie, reihum. */
        public Kategorie naechste() {
            // Steps through the visible categories only and wraps from the last to the first. A
            // hidden category is not found in the array and falls back to the first visible one.
            Kategorie[] alle = sichtbare();
            for (int i = 0; i < alle.length; i++) {
                if (alle[i] == this) return alle[(i + 1) % alle.length];
            }
            return alle[0];
        }

        public Kategorie vorige() {
            Kategorie[] alle = sichtbare();
            for (int i = 0; i < alle.length; i++) {
                // Adding the length keeps the index non-negative, so from position 0 this wraps to
                // the last entry. A hidden category falls back to that last entry.
                if (alle[i] == this) return alle[(i - 1 + alle.length) % alle.length];
            }
            return alle[alle.length - 1];
        }
    }

    /** Kategorien, die nicht angezeigt werden. */
    private static final Set<Kategorie> AUSGEBLENDET = EnumSet.of(Kategorie.GEBAUT);

    /** Alle Kategorien, die nicht ausgeblendet sind. */
    public static Kategorie[] sichtbare() {
        // Keeps the enum's declaration order, which sets the paging order used by naechste and
        // vorige.
        return Arrays.stream(Kategorie.values())
                .filter(k -> !AUSGEBLENDET.contains(k))
                .toArray(Kategorie[]::new);
    }

    /** Wie eine Zahl gelesen wird. */
    public enum Form {ZAHL, STUNDEN, KILOMETER}

    /** Ein Spieler in einer Bestenliste. */
    public record Eintrag(GameProfile profil, int gesamt, String bestesStueck, int bestesWieOft) {
    }

    private Statistiken() {
    }

    // --- Die Auswertung ----------------------------------------------------

    /** Die Bestenliste einer Kategorie, beste Zahl zuerst. */
    public static List<Eintrag> sammeln(MinecraftServer server, Kategorie kategorie) {
        // Computes every visible category and returns one list. For a hidden category such as
        // GEBAUT the EnumMap holds no key, so this returns null.
        return alleKategorien(server).get(kategorie);
    }

    /**
     * Alle sichtbaren Kategorien auf einmal; der Zaehler jedes Spielers wird
     * dabei nur einmal geholt.
     */
    public static Map<Kategorie, List<Eintrag>> alleKategorien(MinecraftServer server) {
        // Every visible category starts with an empty list, so ergebnis.get(k).add below never
        // sees null.
        Map<Kategorie, List<Eintrag>> ergebnis = new EnumMap<>(Kategorie.class);
        for (Kategorie k : sichtbare()) {
            ergebnis.put(k, new ArrayList<>());
        }

        for (GameProfile profil : bekannteSpieler(server)) {
            ServerStatsCounter zaehler = zaehlerFuer(server, profil);
            // Players with neither an online counter nor a stats file are left out of every list.
            if (zaehler == null) {
                continue;
            }
            for (Kategorie k : sichtbare()) {
                Eintrag eintrag = auswerten(profil, zaehler, k);
                // Only the best piece survives from auswerten here; the total is swapped for the
                // player's own death count.
                if (k == Kategorie.GESTORBEN) {
                    // Der Gesamtwert ist die Zahl der Tode, nicht die Summe
                    // der Toetungen durch Kreaturen.
                    eintrag = new Eintrag(profil, zaehler.getValue(Stats.CUSTOM, Stats.DEATHS),
                            eintrag.bestesStueck(), eintrag.bestesWieOft());
                }
                ergebnis.get(k).add(eintrag);
            }
        }

        for (var paar : ergebnis.entrySet()) {
            // List.sort is stable, so players with equal totals keep the discovery order: online
            // players first, then file order.
            Comparator<Eintrag> reihenfolge = Comparator.comparingInt(Eintrag::gesamt);
            paar.getValue().sort(paar.getKey().wenigerIstBesser
                    ? reihenfolge : reihenfolge.reversed());
        }
        return ergebnis;
    }

    /** Einen Spieler in einer einzelnen Kategorie auszählen. */
    private static Eintrag auswerten(GameProfile profil, ServerStatsCounter zaehler, Kategorie kategorie) {
        // Summed categories have no best piece, so they report an empty name and 0.
        if (kategorie.einzelwerte != null) {
            int summe = 0;
            for (Identifier kennung : kategorie.einzelwerte) {
                summe += zaehler.getValue(Stats.CUSTOM, kennung);
            }
            return new Eintrag(profil, summe, "", 0);
        }

        int gesamt = 0;
        // Stays as the dash when the player has no positive count in any allowed entry.
        String bestes = "—";
        int bestesWert = 0;

        // Queries every entry in the registry, so the cost grows with the registry size for each
        // player and category.
        for (Object eintrag : kategorie.verzeichnis) {
            if (kategorie.nurWas != null && !kategorie.nurWas.test(eintrag)) {
                continue;
            }
            int wert = werte(zaehler, kategorie, eintrag);
            // Zero or negative counts are skipped, so they add nothing and cannot become the best
            // piece.
            if (wert <= 0) {
                continue;
            }
            gesamt += wert;
            // The strict comparison keeps the earlier registry entry on a tie. If entries A and B
            // both have 5, A stays the best piece.
            if (wert > bestesWert) {
                bestesWert = wert;
                bestes = anzeigename(kategorie, eintrag);
            }
        }
        return new Eintrag(profil, gesamt, bestes, bestesWert);
    }

    /**
     * The raw cast is needed because art is StatType<?> and the key arrives as Object; the key
     * comes from the same registry that the stat type was paired with.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int werte(ServerStatsCounter zaehler, Kategorie kategorie, Object schluessel) {
        return zaehler.getValue((StatType) kategorie.art, schluessel);
    }

    /**
     * Uses the game's own display names for blocks, items and entity types, and falls back to the
     * entry's string form for any other type.
     */
    private static String anzeigename(Kategorie kategorie, Object eintrag) {
        if (eintrag instanceof Block block) {
            return block.getName().getString();
        }
        if (eintrag instanceof Item item) {
            return new ItemStack(item).getHoverName().getString();
        }
        if (eintrag instanceof EntityType<?> art) {
            return art.getDescription().getString();
        }
        return String.valueOf(eintrag);
    }

    // --- Lesen -------------------------------------------------------------

    /** Bekannte UUID → Name, aus der usercache.json des Servers. */
    private static Map<UUID, String> namensliste(MinecraftServer server) {
        // Returns an empty map if usercache.json is missing, and skips entries that lack uuid or
        // name. A parse error or a malformed UUID stops reading, but names collected up to that
        // point are still returned.
        Map<UUID, String> namen = new HashMap<>();
        Path datei = server.getFile("usercache.json");
        if (!Files.exists(datei)) {
            return namen;
        }
        try (BufferedReader leser = Files.newBufferedReader(datei)) {
            JsonArray eintraege = JsonParser.parseReader(leser).getAsJsonArray();
            for (JsonElement element : eintraege) {
                JsonObject eintrag = element.getAsJsonObject();
                if (eintrag.has("uuid") && eintrag.has("name")) {
                    namen.put(UUID.fromString(eintrag.get("uuid").getAsString()),
                            eintrag.get("name").getAsString());
                }
            }
        } catch (Exception fehler) {
            Befehle.LOGGER.warn("usercache.json nicht lesbar: {}", fehler.toString());
        }
        return namen;
    }

    /**
     * Alle bekannten Spieler: zuerst die Online-Spieler, dann jede
     * UUID-Datei im Statistikordner. Jede UUID kommt nur einmal vor.
     */
    private static List<GameProfile> bekannteSpieler(MinecraftServer server) {
        List<GameProfile> gefunden = new ArrayList<>();
        List<UUID> gesehen = new ArrayList<>();
        Map<UUID, String> namen = namensliste(server);

        // Online players go in first with their live profiles, so their stats files are skipped
        // below.
        for (ServerPlayer spieler : server.getPlayerList().getPlayers()) {
            gefunden.add(spieler.getGameProfile());
            gesehen.add(spieler.getUUID());
        }

        Path ordner = statistikOrdner(server);
        if (ordner != null && Files.isDirectory(ordner)) {
            try (Stream<Path> eintraege = Files.list(ordner)) {
                eintraege
                        .filter(p -> p.getFileName().toString().endsWith(".json"))
                        .forEach(p -> {
                            // Strips the suffix. A file name that is not a UUID makes fromString
                            // throw, and the catch below skips that file.
                            String roh = p.getFileName().toString().replace(".json", "");
                            try {
                                UUID kennung = UUID.fromString(roh);
                                if (gesehen.contains(kennung)) {
                                    return; // steht schon in der Liste
                                }
                                gefunden.add(new GameProfile(kennung,
                                        namen.getOrDefault(kennung, roh.substring(0, 8))));
                                gesehen.add(kennung);
                            } catch (IllegalArgumentException ignoriert) {
                                // keine Spieler-Datei
                            }
                        });
            } catch (Exception fehler) {
                // A listing failure is logged, and the profiles gathered so far are still
                // returned.
                Befehle.LOGGER.warn("Statistikordner nicht lesbar: {}", fehler.toString());
            }
        }
        return gefunden;
    }

    /** Wo Minecraft die Spielstatistiken schreibt — je nach Version anderswo. */
    private static Path statistikOrdner(MinecraftServer server) {
        // Tries the players/stats layout first, then stats directly under the world folder, and
        // returns null if neither directory exists.
        Path welt = server.getWorldPath(LevelResource.ROOT);
        Path neu = welt.resolve("players").resolve("stats");
        if (Files.isDirectory(neu)) {
            return neu;
        }
        Path alt = welt.resolve("stats");
        return Files.isDirectory(alt) ? alt : null;
    }

    /** Der laufende Zaehler des Online-Spielers oder die Datei. */
    private static ServerStatsCounter zaehlerFuer(MinecraftServer server, GameProfile profil) {
        // An online player's live counter holds current values, while a file may lag behind.
        // Offline players get a new counter read from their file on every call.
        ServerPlayer anwesend = server.getPlayerList().getPlayer(profil.id());
        if (anwesend != null) {
            return anwesend.getStats();
        }
        Path ordner = statistikOrdner(server);
        if (ordner == null) {
            return null;
        }
        Path datei = ordner.resolve(profil.id() + ".json");
        // Returns null when the UUID has no file, which callers treat as "no counter".
        return Files.exists(datei) ? new ServerStatsCounter(server, datei) : null;
    }

    /** Eine Einzelzaehlung eines Spielers. */
    public static int einzelwert(MinecraftServer server, GameProfile profil, Identifier kennung) {
        ServerStatsCounter zaehler = zaehlerFuer(server, profil);
        // Returns 0 when the player has no counter at all.
        return zaehler == null ? 0 : zaehler.getValue(Stats.CUSTOM, kennung);
    }

    /** Der gezaehlte Wert einer Kategorie aus Einzelzaehlungen, sonst 0. */
    public static int kategoriewert(MinecraftServer server, GameProfile profil, Kategorie kategorie) {
        ServerStatsCounter zaehler = zaehlerFuer(server, profil);
        if (zaehler == null) {
            return 0;
        }
        // Only summed categories (ZEIT, STRECKE) yield a value here; registry-based categories
        // always return 0.
        if (kategorie.einzelwerte != null) {
            int summe = 0;
            for (Identifier k : kategorie.einzelwerte) {
                summe += zaehler.getValue(Stats.CUSTOM, k);
            }
            return summe;
        }
        return 0;
    }

    // --- Pruefen -----------------------------------------------------------

    /**
     * Prueftext: fehlende Uebersetzungen und die rohen Zaehlungen jedes
     * bekannten Spielers.
     */
    public static String pruefbericht(MinecraftServer server) {
        StringBuilder text = new StringBuilder();

        // Missing translations come first in the report, separated from the player sections by the
        // same "   //   " marker.
        String[] luecken = Texte.fehlende();
        if (luecken.length > 0) {
            text.append("FEHLENDE TEXTE: ").append(String.join(", ", luecken)).append("   //   ");
        }

        for (GameProfile profil : bekannteSpieler(server)) {
            ServerStatsCounter zaehler = zaehlerFuer(server, profil);
            if (zaehler == null) {
                // Players without an online counter or a stats file still appear, so the check
                // shows who is known but has no data.
                text.append(profil.name()).append(": no counter; ");
                continue;
            }
            // These are the same three stats STRECKE sums, shown separately so the sum can be
            // checked by hand.
            int gehen = zaehler.getValue(Stats.CUSTOM, Stats.WALK_ONE_CM);
            int rennen = zaehler.getValue(Stats.CUSTOM, Stats.SPRINT_ONE_CM);
            int schleichen = zaehler.getValue(Stats.CUSTOM, Stats.CROUCH_ONE_CM);
            text.append(profil.name())
                    .append(" | Spieldauer ").append(zaehler.getValue(Stats.CUSTOM, Stats.PLAY_TIME)).append(" Ticks")
                    .append(" | gegangen ").append(gehen)
                    .append(" + gerannt ").append(rennen)
                    .append(" + geschlichen ").append(schleichen)
                    .append(" = Strecke ").append(gehen + rennen + schleichen).append(" cm")
                    .append(" | Tode ").append(zaehler.getValue(Stats.CUSTOM, Stats.DEATHS))
                    .append("   //   ");
        }
        return text.toString();
    }

    /** Nebenzeile zu einem Eintrag; nur bei Diamanten die aufgesammelten Diamanten. */
    public static String zusatz(MinecraftServer server, GameProfile profil, Kategorie kategorie) {
        // Every category except DIAMANTEN gets an empty side line.
        if (kategorie != Kategorie.DIAMANTEN) {
            return "";
        }
        ServerStatsCounter zaehler = zaehlerFuer(server, profil);
        if (zaehler == null) {
            return "";
        }
        // Counts diamond items picked up, which can differ from ore mined; a zero count also gives
        // an empty string.
        int erhalten = zaehler.getValue(Stats.ITEM_PICKED_UP, Items.DIAMOND);
        return erhalten > 0 ? "davon " + zahl(erhalten) + " Diamanten erhalten" : "";
    }

    /** Zahl mit Punkt als Tausendertrennzeichen. */
    public static String zahl(int wert) {
        // The %,d pattern groups digits according to the default locale. With a comma-grouping
        // locale, 1234567 becomes "1,234,567" and then "1.234.567".
        return String.format("%,d", wert).replace(',', '.');
    }
}
