package de.briravo.bestenliste;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.logging.LogUtils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;

import org.slf4j.Logger;

/**
 * Meldet {@code /leaderboard} und das deutsche {@code /bestenliste} an.
 *
 * <p>Ohne Zusatz öffnet der Befehl die Auswahl aller Kategorien, mit dem Kurznamen einer Kategorie
 * direkt deren Bestenliste; {@code check} bzw. {@code pruefen} schickt einen Prüfbericht.</p>
 */
public final class Befehle {

    public static final String MODID = "bestenliste";

    public static final Logger LOGGER = LogUtils.getLogger();

    /** Der englische Befehlsname. */
    public static final String BEFEHL = "leaderboard";

    /** Der deutsche Befehlsname: derselbe Befehl, dasselbe Menü. */
    public static final String BEFEHL_ALT = "bestenliste";

    private Befehle() {
    }

    public static void start() {
        LOGGER.info(Texte.hol("start"));
    }

    public static void eintragen(CommandDispatcher<CommandSourceStack> verteiler) {
        // beide Wörter bauen denselben Baum, nur in ihrer Sprache
        eintragen(verteiler, BEFEHL, "en");
        eintragen(verteiler, BEFEHL_ALT, "de");
    }

    private static void eintragen(CommandDispatcher<CommandSourceStack> verteiler, String name, String sprache) {
        // Each name is registered three times; Brigadier merges registrations of the same literal
        // into one node, so the bare word, the check word and every category word become branches
        // of a single command.
        verteiler.register(Commands.literal(name)
                .executes(zusammenhang -> {
                    // Throws a command error when the source is not a player, so the console
                    // cannot open the menu; the check branch needs no player.
                    ServerPlayer spieler = zusammenhang.getSource().getPlayerOrException();
                    oeffnen(spieler, zusammenhang.getSource().getServer(), null);
                    return 1;
                }));

        verteiler.register(Commands.literal(name)
                .then(Commands.literal("de".equals(sprache) ? "pruefen" : "check")
                        .executes(zusammenhang -> {
                            String bericht = Statistiken.pruefbericht(zusammenhang.getSource().getServer());
                            zusammenhang.getSource().sendSuccess(() -> Component.literal(bericht), false);
                            return 1;
                        })));

        // ein Unterbefehl je sichtbarer Kategorie, der direkt deren Bestenliste öffnet
        for (Statistiken.Kategorie kategorie : Statistiken.sichtbare()) {
            // Drops the first four characters of the category key, so every visible key needs at
            // least four, or substring throws. The short word comes from the text table of this
            // command's language.
            String kurz = Texte.hol(sprache, "cmd." + kategorie.schluessel.substring(4));
            verteiler.register(Commands.literal(name)
                    .then(Commands.literal(kurz)
                            .executes(zusammenhang -> {
                                ServerPlayer spieler = zusammenhang.getSource().getPlayerOrException();
                                oeffnen(spieler, zusammenhang.getSource().getServer(), kategorie);
                                return 1;
                            })));
        }
    }

    /**
     * A null category opens the selection. The window title follows the player's language, not the
     * command's.
     */
    public static void oeffnen(ServerPlayer spieler, MinecraftServer server, Statistiken.Kategorie kategorie) {
        spieler.openMenu(new SimpleMenuProvider(
                (fensterNummer, inventar, wer) -> new Menue(fensterNummer, inventar, server, kategorie),
                Component.literal(Texte.hol(spieler, "menue.titel"))));
    }
}
