// Stellvertreter für den Server und seinen Loader (Fabric oder NeoForge): lädt den Mod vom Klassenpfad,
// startet den Server auf seinem Ordner, lässt einen Spieler beitreten und liest Befehle und Klicks.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Unlike Minecraft's own Main, which starts the dedicated server, this one also acts as the mod
 * loader. It instantiates the mod's entry classes itself, builds a server object on a given folder
 * and fires command registration once. It then lets one player join whose commands and menu clicks
 * come line by line from standard input.
 */
public final class Main {
    private Main() {
    }

    /** Aufruf: fabric|neoforge serverordner [spielername [sprache]]; ohne Spieler spricht die Konsole. */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("Aufruf: fabric|neoforge <serverordner> [spielername [sprache]]");
            System.exit(2);
        }
        MinecraftServer server = starten(args[0], Path.of(args[1]));
        ServerPlayer spieler = args.length > 2 ? beitreten(server, args[2], args.length > 3 ? args[3] : "en_us") : null;
        CommandSourceStack quelle = new CommandSourceStack(server, spieler);
        BufferedReader eingabe = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String zeile; (zeile = eingabe.readLine()) != null; ) {
            zeile = zeile.strip();
            // click N is this stub's own input; a real server console cannot click menu slots.
            if (zeile.matches("click \\d+") && spieler != null && spieler.containerMenu != null) {
                spieler.containerMenu.clicked(Integer.parseInt(zeile.substring(6)), 0, ContainerInput.PICKUP, spieler);
            } else if (zeile.startsWith("/")) {
                server.getCommands().performPrefixedCommand(quelle, zeile);
            } else if (!zeile.isEmpty()) {
                System.out.println("Befehle beginnen mit /, Klicks lauten click N (mit offenem Menü)");
                continue;
            }
            quelle.gesendet.forEach(text -> System.out.println("» " + text.getString()));
            quelle.gesendet.clear();
            if (spieler != null && spieler.containerMenu != null) {
                System.out.print(menueText(spieler));
            }
        }
    }

    /** Lädt den Mod, wie es der Loader tut, und startet den Server; dabei trägt der Mod seine Befehle ein. */
    public static MinecraftServer starten(String loader, Path ordner) throws Exception {
        ClassLoader lader = Main.class.getClassLoader();
        MinecraftServer server;
        if (loader.equals("fabric")) {
            // Only the first fabric.mod.json on the class path is read and only its main
            // entrypoints run, whereas Fabric loads every mod and its other entrypoint kinds.
            JsonObject beschreibung = JsonParser.parseString(lesen(lader, "fabric.mod.json")).getAsJsonObject();
            for (JsonElement einstieg : beschreibung.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(einstieg.getAsString()).getConstructor().newInstance()).onInitialize();
            }
            server = new MinecraftServer(ordner);
            CommandRegistrationCallback.EVENT.invoker().register(server.getCommands().getDispatcher(),
                    new CommandBuildContext() { }, Commands.CommandSelection.DEDICATED);
        } else if (loader.equals("neoforge")) {
            String toml = "META-INF/neoforge.mods.toml";
            // Only the first modId in the toml counts, while NeoForge handles every mod that a
            // file lists.
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(lesen(lader, toml));
            modId.find();
            for (Class<?> klasse : modKlassen(lader, toml)) {
                Mod mod = klasse.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) {
                    klasse.getConstructor().newInstance();
                }
                EventBusSubscriber abonnent = klasse.getAnnotation(EventBusSubscriber.class);
                if (abonnent != null && abonnent.modid().equals(modId.group(1))) {
                    NeoForge.EVENT_BUS.register(klasse);
                }
            }
            server = new MinecraftServer(ordner);
            NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        } else {
            throw new IllegalArgumentException("unbekannter Loader: " + loader + " (fabric oder neoforge)");
        }
        return server;
    }

    private static String lesen(ClassLoader lader, String name) throws Exception {
        try (var strom = lader.getResourceAsStream(name)) {
            return new String(strom.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Alle Klassen im Ordner des Mods, dort, wo seine Beschreibung META-INF/neoforge.mods.toml liegt. */
    private static List<Class<?>> modKlassen(ClassLoader lader, String beschreibung) throws Exception {
        Path ordner = Path.of(lader.getResource(beschreibung).toURI()).getParent().getParent();
        List<Class<?>> klassen = new ArrayList<>();
        try (Stream<Path> dateien = Files.walk(ordner)) {
            for (String datei : dateien.map(p -> ordner.relativize(p).toString()).filter(n -> n.endsWith(".class")).toList()) {
                klassen.add(Class.forName(datei.substring(0, datei.length() - 6).replace('/', '.'), false, lader));
            }
        }
        return klassen;
    }

    /** Ein Spieler tritt bei: UUID aus der usercache.json, sonst die Offline-UUID; Zählungen aus seiner Datei. */
    public static ServerPlayer beitreten(MinecraftServer server, String name, String sprache) {
        UUID kennung = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        try {
            for (JsonElement eintrag : JsonParser.parseString(Files.readString(server.getFile("usercache.json"))).getAsJsonArray()) {
                if (eintrag.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name)) {
                    kennung = UUID.fromString(eintrag.getAsJsonObject().get("uuid").getAsString());
                }
            }
        } catch (Exception fehlt) {
            // ohne lesbare usercache.json bleibt es bei der Offline-UUID
        }
        Path welt = server.getWorldPath(LevelResource.ROOT);
        Path datei = welt.resolve("players/stats/" + kennung + ".json");
        if (!Files.exists(datei)) {
            datei = welt.resolve("stats/" + kennung + ".json"); // ältere Welten
        }
        ServerPlayer spieler = new ServerPlayer(new GameProfile(kennung, name), new ClientInformation(sprache),
                new ServerStatsCounter(server, datei));
        server.getPlayerList().getPlayers().add(spieler);
        return spieler;
    }

    /** Das offene Menü als Text: der Titel, dann jeder belegte Platz mit Anzahl, Name und Beschreibung. */
    private static String menueText(ServerPlayer spieler) {
        StringBuilder text = new StringBuilder("== " + spieler.menueTitel.getString() + " ==\n");
        SimpleContainer inhalt = spieler.containerMenu.getContainer();
        for (int platz = 0; platz < inhalt.getContainerSize(); platz++) {
            ItemStack stapel = inhalt.getItem(platz);
            if (!stapel.isEmpty()) {
                text.append(String.format("[%2d] %2dx %s%n", platz, stapel.getCount(), stapel.getHoverName().getString()));
                ItemLore beschreibung = stapel.get(DataComponents.LORE);
                if (beschreibung != null) {
                    beschreibung.lines().forEach(zeile -> text.append("          ").append(zeile.getString()).append('\n'));
                }
            }
        }
        return text.toString();
    }
}
