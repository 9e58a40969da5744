// Stellvertreter für Minecraft: Farbe und Kursivschrift eines Textes.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Only color and italics, unlike Minecraft's Style.
 */
public record Style(ChatFormatting farbe, Boolean kursiv) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(ChatFormatting neueFarbe) {
        return new Style(neueFarbe, kursiv);
    }

    public Style withItalic(Boolean neuKursiv) {
        return new Style(farbe, neuKursiv);
    }
}
