// Stellvertreter für Minecraft: was der Client eines Spielers mitteilt, hier seine Sprache (de_de, en_us, …).
package net.minecraft.server.level;

public record ClientInformation(String language) {
}
