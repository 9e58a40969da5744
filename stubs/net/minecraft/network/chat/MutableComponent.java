// Stellvertreter für Minecraft: ein Text mit Stil und angehängten Teilen.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private Style stil = Style.EMPTY;
    private final List<Component> teile = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * Any formatting becomes the color here; Minecraft also applies non-color formats such as
     * bold.
     */
    public MutableComponent withStyle(ChatFormatting farbe) {
        return withStyle(alt -> alt.withColor(farbe));
    }

    public MutableComponent withStyle(UnaryOperator<Style> aenderung) {
        stil = aenderung.apply(stil);
        return this;
    }

    public MutableComponent append(Component teil) {
        teile.add(teil);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder ganz = new StringBuilder(text);
        teile.forEach(teil -> ganz.append(teil.getString()));
        return ganz.toString();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent kopie = new MutableComponent(text);
        kopie.stil = stil;
        kopie.teile.addAll(teile);
        return kopie;
    }
}
