// Stellvertreter für NeoForge: beim Serverstart tragen die Mods hier ihre Befehle ein.
package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.Event;

public class RegisterCommandsEvent extends Event {
    private final CommandDispatcher<CommandSourceStack> verteiler;

    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> verteiler) {
        this.verteiler = verteiler;
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return verteiler;
    }
}
