// Stellvertreter für Minecraft: die Textfarben, die der Mod nutzt.
package net.minecraft;

public enum ChatFormatting {
    AQUA, DARK_AQUA, DARK_GRAY, GOLD, GRAY, RED, WHITE, YELLOW
}
