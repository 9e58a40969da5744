// Stellvertreter für Fabric: der Einstieg eines Mods (entrypoints.main in fabric.mod.json).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
