/*
 * Drives the leaderboard mod end to end. Each test writes a world folder holding three players'
 * statistics files and a name list, then starts a server through Main on the Fabric or the
 * NeoForge path. It can then join Alex with a client language, issue commands and read the
 * resulting chest menu back slot by slot. befehl clears and returns whatever the command source
 * received, and the slot helpers read the menu that the last command or click left open. Every
 * test must call starten first, because the helpers depend on the server, spieler and quelle that
 * it sets.
 */
package de.briravo.bestenliste;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Der Mod, wie ihn sein Loader lädt, auf einem Server mit drei Spielern: Alex (online), Bea und einer ohne Namen. */
class BestenlisteTest {
    /**
     * Alex and Bea appear in the name list that the two-argument starten writes. OHNE_NAMEN is
     * never listed, so the tests expect it to be shown by its first UUID segment, 33333333.
     */
    static final String ALEX = "11111111-aaaa-4000-8000-000000000001";
    static final String BEA = "22222222-bbbb-4000-8000-000000000002";
    static final String OHNE_NAMEN = "33333333-cccc-4000-8000-000000000003";

    /**
     * JUnit supplies a fresh temporary folder for each test and it becomes the server folder, so
     * no test sees another test's world.
     */
    @TempDir
    Path ordner;
    MinecraftServer server;
    ServerPlayer spieler;
    CommandSourceStack quelle;

    /** Schreibt die Welt, startet den Server mit dem Loader und lässt Alex mit seiner Sprache beitreten. */
    void starten(String loader, String sprache, String statistikOrdner, String namensliste) throws Exception {
        // The stats folder is world/ plus statistikOrdner. The tests pass players/stats normally
        // and plain stats to model an older world layout.
        Path stats = Files.createDirectories(ordner.resolve("world").resolve(statistikOrdner));
        Files.writeString(ordner.resolve("usercache.json"), namensliste);
        // Alex's numbers drive most expectations: blocks mined 1500+3+2 = 1505, diamond ores 3+2 =
        // 5, 108000 play ticks (1.5 h at 20 ticks per second), walked plus sprinted 250000+50000 =
        // 300000 cm = 3.0 km, and 3 deaths.
        Files.writeString(stats.resolve(ALEX + ".json"), "{\"stats\": {"
                + "\"minecraft:mined\": {\"minecraft:stone\": 1500, \"minecraft:diamond_ore\": 3, \"minecraft:deepslate_diamond_ore\": 2},"
                + "\"minecraft:picked_up\": {\"minecraft:diamond\": 7},"
                + "\"minecraft:used\": {\"minecraft:bricks\": 4000, \"minecraft:fishing_rod\": 12, \"minecraft:diamond_pickaxe\": 900},"
                + "\"minecraft:killed_by\": {\"minecraft:zombie\": 2},"
                + "\"minecraft:custom\": {\"minecraft:play_time\": 108000, \"minecraft:deaths\": 3, \"minecraft:walk_one_cm\": 250000, \"minecraft:sprint_one_cm\": 50000}}}");
        // Bea walked 1234567 cm, about 12.3 km, and died once, so she leads both the distance list
        // and the fewest-deaths list.
        Files.writeString(stats.resolve(BEA + ".json"), "{\"stats\": {\"minecraft:mined\": {\"minecraft:stone\": 20},"
                + "\"minecraft:custom\": {\"minecraft:play_time\": 72000, \"minecraft:deaths\": 1, \"minecraft:walk_one_cm\": 1234567}}}");
        // This player has no play time and no distance, and has the most deaths, 5, so it ranks
        // last among deaths.
        Files.writeString(stats.resolve(OHNE_NAMEN + ".json"), "{\"stats\": {\"minecraft:killed_by\": {\"minecraft:skeleton\": 5},"
                + "\"minecraft:custom\": {\"minecraft:deaths\": 5}}}");
        server = Main.starten(loader, ordner);
        // A null language means no player joins, and quelle then acts as the console.
        spieler = sprache == null ? null : Main.beitreten(server, "Alex", sprache);
        quelle = new CommandSourceStack(server, spieler);
    }

    /**
     * This is the usual setup: the current players/stats folder and a name list containing Alex
     * and Bea.
     */
    void starten(String loader, String sprache) throws Exception {
        starten(loader, sprache, "players/stats", "[{\"name\": \"Alex\", \"uuid\": \"" + ALEX + "\"}, {\"name\": \"Bea\", \"uuid\": \"" + BEA + "\"}]");
    }

    /** Führt den Befehl aus und gibt zurück, was die Quelle geschickt bekam. */
    List<String> befehl(String zeile) {
        // Clearing first keeps messages from earlier commands out of this result.
        quelle.gesendet.clear();
        server.getCommands().performPrefixedCommand(quelle, zeile);
        return quelle.gesendet.stream().map(Component::getString).toList();
    }

    /**
     * Reads the container of whichever menu is open; the numbers are container slot indices.
     */
    ItemStack platz(int nummer) {
        return spieler.containerMenu.getContainer().getItem(nummer);
    }

    String name(int nummer) {
        return platz(nummer).getHoverName().getString();
    }

    List<String> beschreibung(int nummer) {
        // Returns the lore lines as plain strings with their styles dropped.
        return platz(nummer).get(DataComponents.LORE).lines().stream().map(Component::getString).toList();
    }

    void klick(int nummer) {
        // Sends a plain left click (button 0, PICKUP), as a client would send it.
        spieler.containerMenu.clicked(nummer, 0, ContainerInput.PICKUP, spieler);
    }

    /**
     * Runs once per loader. Each of the nine English and German subcommands must open the same
     * category at slot 49, numbered by its position in the lists.
     */
    @ParameterizedTest
    @ValueSource(strings = {"fabric", "neoforge"})
    void beideBefehleUndAlleUnterbefehleAntworten(String loader) throws Exception {
        starten(loader, "en_us");
        List<String> englisch = List.of("mined", "diamonds", "killed", "crafted", "tools", "pickedup", "deaths", "playtime", "distance");
        List<String> deutsch = List.of("abgebaut", "diamanten", "erlegt", "hergestellt", "benutzt", "gesammelt", "gestorben", "zeit", "strecke");
        for (int i = 0; i < 9; i++) {
            befehl("/leaderboard " + englisch.get(i));
            assertEquals("Category " + (i + 1) + " of 9", beschreibung(49).get(0));
            befehl("/bestenliste " + deutsch.get(i));
            assertEquals("Category " + (i + 1) + " of 9", beschreibung(49).get(0));
        }
        befehl("/bestenliste");
        assertEquals("Leaderboards", name(4));
        // Both check and pruefen produce a report whose first line contains Alex's raw play ticks.
        assertTrue(befehl("/leaderboard check").get(0).contains("Alex | Spieldauer 108000 Ticks"));
        assertTrue(befehl("/bestenliste pruefen").get(0).contains("Alex | Spieldauer 108000 Ticks"));
        // German words are registered only under /bestenliste, so mixing them with /leaderboard
        // fails with the dispatcher's error text.
        assertEquals(List.of("Unknown or incomplete command: leaderboard abgebaut"), befehl("/leaderboard abgebaut"));
    }

    @Test
    void auswahlZeigtJedeKategorieMitIhremErsten() throws Exception {
        starten("fabric", "en_us");
        befehl("/leaderboard");
        assertEquals("Leaderboards", name(4));
        assertEquals(List.of("Pick a category"), beschreibung(4));
        assertEquals("Blocks mined", name(12));
        // 1505 is the 1500 stone plus both diamond ores, 3 + 2.
        assertEquals(List.of("1. Alex  1.505", "", "Click for details"), beschreibung(12));
        assertEquals("1. Alex  5", beschreibung(13).get(0)); // nur die zwei Diamanterze, kein Stein
        assertEquals("nothing counted yet", beschreibung(21).get(0)); // niemand hat etwas hergestellt
        // 912 is the fishing rod's 12 plus the diamond pickaxe's 900.
        assertEquals("1. Alex  912", beschreibung(22).get(0)); // Werkzeug ohne die Ziegel (Blockgegenstand)
        assertEquals("1. Bea  1", beschreibung(30).get(0)); // die wenigsten Tode vorn
        // 108000 ticks / 20 per second = 5400 s = 1.5 h, written with a decimal comma.
        assertEquals("1. Alex  1,5 h", beschreibung(31).get(0));
        // Bea's 1234567 cm is 12.3 km, ahead of Alex's 300000 cm.
        assertEquals("1. Bea  12,3 km", beschreibung(32).get(0));
    }

    @Test
    void eineBestenlisteZeigtKoepfeInDerReihenfolge() throws Exception {
        starten("neoforge", "de_de");
        befehl("/bestenliste gestorben");
        assertEquals("Am seltensten gestorben", name(4));
        // Ranked by fewest deaths: Bea 1, Alex 3, the unnamed player 5.
        assertEquals(List.of("1. Bea", "2. Alex", "3. 33333333"), List.of(name(19), name(20), name(21)));
        // Each head's stack size equals its rank.
        assertEquals(List.of(1, 2, 3), List.of(platz(19).getCount(), platz(20).getCount(), platz(21).getCount()));
        // Alex's lore shows his deaths, his top killer from killed_by (zombie, 2), a blank line,
        // then his play time, deaths and 300000 cm as 3,0 km.
        assertEquals(List.of("Am seltensten gestorben: 3", "meist Zombie  2x", "",
                "Spieldauer: 1,5 h", "Tode: 3", "gelaufen: 3,0 km"), beschreibung(20));
        // Slot 45 goes back, slot 49 names the current list and slot 53 names the next category.
        assertEquals(List.of("« Zurück zur Auswahl", "Am seltensten gestorben", "Spieldauer »"),
                List.of(name(45), name(49), name(53)));
        assertEquals("Kategorie 7 von 9", beschreibung(49).get(0));

        befehl("/bestenliste diamanten");
        // 5 diamond ores were mined and 7 diamonds picked up; diamond_ore's 3 beats
        // deepslate_diamond_ore's 2.
        assertEquals(List.of("Abgebaute Diamanten: 5", "davon 7 Diamanten erhalten", "meist Diamond Ore  3x"),
                beschreibung(19).subList(0, 3));
        befehl("/bestenliste benutzt");
        // The most used item is the pickaxe, 900 against the rod's 12.
        assertEquals("meist Diamond Pickaxe  900x", beschreibung(19).get(1));
    }

    @Test
    void klicksOeffnenKategorienUndBlaettern() throws Exception {
        starten("fabric", "en_us");
        befehl("/leaderboard");
        // Slot 30 is the deaths tile in the overview, so clicking it opens that list.
        klick(30);
        assertEquals("Fewest deaths", name(4));
        klick(45);
        assertEquals("Leaderboards", name(4));
        befehl("/leaderboard distance");
        klick(53); // von der letzten wieder zur ersten
        assertEquals("Blocks mined", name(4));
        // Clicking the middle label also moves on one category, here from category 1 to category
        // 2.
        klick(49);
        assertEquals("Diamonds mined", name(4));

        // ein Doppelklick im eigenen Inventar sammelt keine Knöpfe aus dem Menü ein
        spieler.containerMenu.setCarried(new ItemStack(Items.ARROW));
        spieler.containerMenu.clicked(54, 0, ContainerInput.PICKUP_ALL, spieler);
        // The carried arrow must stay at count 1, and slot 53 must still offer category 3.
        assertEquals(1, spieler.containerMenu.getCarried().getCount());
        assertEquals("Mobs killed »", name(53));
    }

    @Test
    void pruefberichtAuchVonDerKonsole() throws Exception {
        starten("neoforge", null);
        // Without a player, the menu command fails with getPlayerOrException's message, while
        // check still runs.
        assertEquals(List.of("A player is required to run this command here"), befehl("/leaderboard"));
        String bericht = befehl("/leaderboard check").get(0);
        // The distance is shown as walked + sprinted + sneaked; Alex has no sneak entry, so that
        // term is 0.
        assertTrue(bericht.contains("Alex | Spieldauer 108000 Ticks | gegangen 250000 + gerannt 50000"
                + " + geschlichen 0 = Strecke 300000 cm | Tode 3"), bericht);
        // Bea and the unnamed player each get a line, the latter under its UUID's first segment.
        assertTrue(bericht.contains("Bea |") && bericht.contains("33333333 |") && !bericht.contains("FEHLENDE"), bericht);
    }

    @Test
    void sprachenFolgenDemClient() throws Exception {
        starten("fabric", null);
        // fr_fr and the malformed d both get English, so only de_de switches the menu to German.
        for (String sprache : List.of("de_de", "fr_fr", "d")) {
            spieler = Main.beitreten(server, "Alex", sprache);
            quelle = new CommandSourceStack(server, spieler);
            befehl("/leaderboard");
            assertEquals(sprache.equals("de_de") ? "Bestenlisten" : "Leaderboards", name(4));
        }
    }

    @Test
    void aeltereWeltUndUnlesbareNamensliste() throws Exception {
        // Stats sit under world/stats and the name list is not JSON, yet the report must still
        // list the players, each named by its UUID's first segment.
        starten("fabric", null, "stats", "kein JSON");
        String bericht = befehl("/leaderboard check").get(0);
        assertTrue(bericht.contains("11111111 | Spieldauer 108000") && bericht.contains("22222222 |"), bericht);
    }
}
