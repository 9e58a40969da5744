// Stellvertreter für Fabric: beim Serverstart tragen die Mods hier ihre Befehle ein.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

@FunctionalInterface
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(alle -> (verteiler, kontext, umgebung) ->
            alle.forEach(rueckruf -> rueckruf.register(verteiler, kontext, umgebung)));

    void register(CommandDispatcher<CommandSourceStack> verteiler, CommandBuildContext kontext,
                  Commands.CommandSelection umgebung);
}
