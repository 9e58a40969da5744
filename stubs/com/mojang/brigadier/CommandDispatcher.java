// Stellvertreter für Brigadier: der Befehlsbaum; ein erneut eingetragenes Wort verschmilzt mit dem alten.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> wurzel = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> befehl) {
        wurzel.then(befehl);
    }

    /** Geht die Wörter der Zeile durch den Baum und führt den Befehl des letzten aus. */
    public int execute(String zeile, S quelle) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> knoten = wurzel;
        // Only literal words are matched here; Brigadier also parses arguments.
        for (String wort : zeile.trim().split(" +")) {
            knoten = knoten.getChild(wort);
            if (knoten == null) {
                break;
            }
        }
        if (knoten == null || knoten.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + zeile);
        }
        return knoten.getCommand().run(new CommandContext<>(quelle));
    }
}
