/*
 * Registers chat commands under an English and a German root name and opens the leaderboard menu
 * for a player. On command registration, each root gets three kinds of entries: a bare form that
 * opens the main page, a check subcommand that sends a report, and one subcommand per visible
 * category. Category subcommand names come from the text table in that root's language. Opening
 * wraps a Menue, built from the server and the category, in a SimpleMenuProvider whose title is
 * looked up per player.
 */
package de.briravo.bestenliste;

import com.mojang.logging.LogUtils;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;

/**
 * Einstieg des Mods: meldet die Befehle an und öffnet die Bestenliste.
 */
@Mod("bestenliste")
@EventBusSubscriber(modid = "bestenliste")
public class Bestenliste {

    public static final String MODID = "bestenliste";
    public static final Logger LOGGER = LogUtils.getLogger();

    /** Englischer Befehl. */
    public static final String BEFEHL = "leaderboard";
    /** Deutscher Befehl. */
    public static final String BEFEHL_ALT = "bestenliste";

    public Bestenliste() {
        LOGGER.info(Texte.hol("start"));
    }

    @SubscribeEvent
    public static void befehleEintragen(RegisterCommandsEvent ereignis) {
        eintragen(ereignis, BEFEHL, "en");
        eintragen(ereignis, BEFEHL_ALT, "de");
    }

    private static void eintragen(RegisterCommandsEvent ereignis, String name, String sprache) {
        // Registering the bare literal with executes lets the root name alone run the command and
        // open the main page, since the category is null.
        ereignis.getDispatcher().register(Commands.literal(name).executes(zusammenhang -> {
            // getPlayerOrException makes the command fail when it is run from a non-player source
            // such as the console.
            ServerPlayer spieler = zusammenhang.getSource().getPlayerOrException();
            oeffnen(spieler, zusammenhang.getSource().getServer(), null);
            return 1;
        }));
        // Brigadier merges repeated registrations of the same literal, so each later register call
        // adds a child to the same root node.
        ereignis.getDispatcher().register(Commands.literal(name)
                .then(Commands.literal("de".equals(sprache) ? "pruefen" : "check").executes(zusammenhang -> {
            // The check report needs only the server, so unlike the other branches it runs from
            // any source.
            String bericht = Statistiken.pruefbericht(zusammenhang.getSource().getServer());
            zusammenhang.getSource().sendSuccess(() -> Component.literal(bericht), false);
            return 1;
        })));
        for (Statistiken.Kategorie kategorie : Statistiken.sichtbare()) {
            // substring(4) drops the first four characters of the category key, so every key needs
            // at least four characters. The remainder, prefixed with "cmd.", is looked up in this
            // root's language.
            String kurz = Texte.hol(sprache, "cmd." + kategorie.schluessel.substring(4));
            ereignis.getDispatcher().register(Commands.literal(name)
                    .then(Commands.literal(kurz).executes(zusammenhang -> {
                        ServerPlayer spieler = zusammenhang.getSource().getPlayerOrException();
                        // Each lambda captures its own loop variable, so each subcommand opens its
                        // own category.
                        oeffnen(spieler, zusammenhang.getSource().getServer(), kategorie);
                        return 1;
                    })));
        }
    }

    /** Öffnet die Bestenliste einer Kategorie (null = Hauptseite) für einen Spieler. */
    public static void oeffnen(ServerPlayer spieler, MinecraftServer server, Statistiken.Kategorie kategorie) {
        // The title is resolved from the player's language each time the menu opens.
        spieler.openMenu(new SimpleMenuProvider(
                (fensterNummer, inventar, wer) -> new Menue(fensterNummer, inventar, server, kategorie),
                Component.literal(Texte.hol(spieler, "menue.titel"))));
    }
}
