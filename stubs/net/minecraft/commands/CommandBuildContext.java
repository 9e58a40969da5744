// Stellvertreter für Minecraft: was Befehle beim Bauen nachschlagen können; der Mod braucht nichts davon.
package net.minecraft.commands;

public interface CommandBuildContext {
}
