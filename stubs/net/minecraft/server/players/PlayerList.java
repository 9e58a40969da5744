// Stellvertreter für Minecraft: die Spieler, die gerade auf dem Server sind.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> spieler = new ArrayList<>();

    public List<ServerPlayer> getPlayers() {
        return spieler;
    }

    public ServerPlayer getPlayer(UUID kennung) {
        return spieler.stream().filter(s -> s.getUUID().equals(kennung)).findFirst().orElse(null);
    }
}
