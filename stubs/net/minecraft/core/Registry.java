// Stellvertreter für Minecraft: ein Verzeichnis (Blöcke, Gegenstände, …) in der Reihenfolge des Eintragens.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> implements Iterable<T> {
    private final Map<Identifier, T> eintraege = new LinkedHashMap<>();

    public void register(String pfad, T wert) {
        eintraege.put(Identifier.withDefaultNamespace(pfad), wert);
    }

    /** Der Eintrag zur Kennung, null wenn unbekannt. */
    public T getValue(Identifier kennung) {
        // Minecraft's block, item and entity registries give their default entry instead of null.
        return eintraege.get(kennung);
    }

    @Override
    public Iterator<T> iterator() {
        return eintraege.values().iterator();
    }
}
