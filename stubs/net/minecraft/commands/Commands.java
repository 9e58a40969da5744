// Stellvertreter für Minecraft: die Befehle des Servers.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;

/**
 * CommandSelection lacks Minecraft's ALL and INTEGRATED.
 */
public class Commands {
    /** Für welche Art Server die Befehle eingetragen werden. */
    public enum CommandSelection { DEDICATED }

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    /** Führt eine Zeile wie "/leaderboard mined" aus; einen Fehler bekommt die Quelle als Nachricht. */
    public void performPrefixedCommand(CommandSourceStack quelle, String zeile) {
        try {
            dispatcher.execute(zeile.startsWith("/") ? zeile.substring(1) : zeile, quelle);
        } catch (CommandSyntaxException fehler) {
            quelle.sendFailure(Component.literal(fehler.getMessage()));
        }
    }
}
