// Stellvertreter für Brigadier: ein Befehl, der so nicht geht.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String meldung) {
        super(meldung);
    }
}
