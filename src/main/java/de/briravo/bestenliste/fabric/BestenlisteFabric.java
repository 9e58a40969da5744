package de.briravo.bestenliste.fabric;

import de.briravo.bestenliste.Befehle;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Einstiegspunkt für die Fabric-Version der Bestenliste.
 */
public class BestenlisteFabric implements ModInitializer {
    /**
     * Prepares the commands once at load; the callback runs on every server start, so eintragen
     * may run repeatedly.
     */
    @Override
    public void onInitialize() {
        // Befehle vorbereiten
        Befehle.start();

        // Registriere die Befehle
        CommandRegistrationCallback.EVENT.register((verteiler, kontext, umgebung) -> Befehle.eintragen(verteiler));
    }
}
