// Stellvertreter für Minecraft: wer einen Befehl ausführt, ein Spieler oder die Konsole (ohne Spieler).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    /** Was die Quelle geschickt bekommen hat, in der Reihenfolge des Sendens. */
    public final List<Component> gesendet = new ArrayList<>();
    private final MinecraftServer server;
    private final ServerPlayer spieler;

    public CommandSourceStack(MinecraftServer server, ServerPlayer spieler) {
        this.server = server;
        this.spieler = spieler;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (spieler == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return spieler;
    }

    /**
     * The flag is ignored here; in Minecraft, true also informs operators.
     */
    public void sendSuccess(Supplier<Component> text, boolean anAdmins) {
        gesendet.add(text.get());
    }

    public void sendFailure(Component text) {
        gesendet.add(text);
    }
}
