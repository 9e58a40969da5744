// Stellvertreter für Brigadier: ein Wort im Befehlsbaum, Bauplan und Knoten zugleich.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiteralArgumentBuilder<S> {
    private final String wort;
    private Command<S> befehl;
    private final Map<String, LiteralArgumentBuilder<S>> kinder = new LinkedHashMap<>();

    private LiteralArgumentBuilder(String wort) {
        this.wort = wort;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String wort) {
        return new LiteralArgumentBuilder<>(wort);
    }

    public LiteralArgumentBuilder<S> executes(Command<S> befehl) {
        this.befehl = befehl;
        return this;
    }

    /** Hängt ein Wort an; gibt es das schon, verschmilzt das neue mit ihm (Befehl und Kinder). */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> kind) {
        LiteralArgumentBuilder<S> da = kinder.putIfAbsent(kind.wort, kind);
        if (da != null) {
            if (kind.befehl != null) {
                da.befehl = kind.befehl;
            }
            kind.kinder.values().forEach(da::then);
        }
        return this;
    }

    public LiteralArgumentBuilder<S> getChild(String wort) {
        return kinder.get(wort);
    }

    public Command<S> getCommand() {
        return befehl;
    }
}
