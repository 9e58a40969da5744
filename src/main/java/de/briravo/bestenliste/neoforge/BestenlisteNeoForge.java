/*
 * NeoForge mod entry point: constructing it runs Befehle.start, then hands each
 * command-registration event's dispatcher to Befehle.eintragen.
 */
package de.briravo.bestenliste.neoforge;

import de.briravo.bestenliste.Befehle;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod("bestenliste")
public class BestenlisteNeoForge {
    public BestenlisteNeoForge() {
        Befehle.start();

        // The lambda's declared parameter type tells the event bus which event type to deliver to
        // this listener.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent ereignis) ->
                Befehle.eintragen(ereignis.getDispatcher()));
    }
}
