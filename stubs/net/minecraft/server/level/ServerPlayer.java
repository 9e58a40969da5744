// Stellvertreter für Minecraft: ein Spieler auf dem Server, mit Profil, Sprache, Zählungen und offenem Menü.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public class ServerPlayer extends Player {
    /** Das offene Menü und sein Titel; null, solange keins offen ist. */
    public ChestMenu containerMenu;
    public Component menueTitel;
    private final GameProfile profil;
    private final ClientInformation information;
    private final ServerStatsCounter zaehler;
    private final Inventory inventar = new Inventory(this);
    private int fensterNummer;

    public ServerPlayer(GameProfile profil, ClientInformation information, ServerStatsCounter zaehler) {
        this.profil = profil;
        this.information = information;
        this.zaehler = zaehler;
    }

    public GameProfile getGameProfile() {
        return profil;
    }

    public UUID getUUID() {
        return profil.id();
    }

    public ClientInformation clientInformation() {
        return information;
    }

    public ServerStatsCounter getStats() {
        return zaehler;
    }

    public void openMenu(SimpleMenuProvider anbieter) {
        // Minecraft also closes an open menu, wraps window numbers after 100 and notifies the
        // client, while this stub only builds and stores the menu.
        containerMenu = anbieter.bauer().createMenu(++fensterNummer, inventar, this);
        menueTitel = anbieter.titel();
    }
}
