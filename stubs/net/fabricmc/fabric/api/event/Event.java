// Stellvertreter für Fabric: ein Ereignis; sein Aufrufer ruft jeden angemeldeten Rückruf.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> angemeldet = new ArrayList<>();
    private final T aufrufer;

    public Event(Function<List<T>, T> aufruferBauen) {
        aufrufer = aufruferBauen.apply(angemeldet);
    }

    public void register(T rueckruf) {
        angemeldet.add(rueckruf);
    }

    public T invoker() {
        return aufrufer;
    }
}
