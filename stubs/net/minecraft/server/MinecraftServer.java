// Stellvertreter für Minecraft: der Server auf seinem Ordner (usercache.json darin, die Welt in world/).
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.commands.Commands;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path ordner;
    private final PlayerList spielerliste = new PlayerList();
    private final Commands befehle = new Commands();

    public MinecraftServer(Path ordner) {
        this.ordner = ordner;
    }

    public Path getFile(String name) {
        return ordner.resolve(name);
    }

    public Path getWorldPath(LevelResource ort) {
        // Fixed to world here, while Minecraft uses the level folder named by level-name.
        return ordner.resolve("world").resolve(ort.id()).normalize();
    }

    public PlayerList getPlayerList() {
        return spielerliste;
    }

    public Commands getCommands() {
        return befehle;
    }
}
