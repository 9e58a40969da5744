// Stellvertreter für Minecraft: die Zählungen eines Spielers, gelesen aus seiner Datei <uuid>.json.
package net.minecraft.stats;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;

public class ServerStatsCounter {
    private final Map<List<Object>, Integer> werte = new HashMap<>();

    public ServerStatsCounter(MinecraftServer server, Path datei) {
        if (!Files.exists(datei)) {
            return;
        }
        try (Reader leser = Files.newBufferedReader(datei)) {
            // Entries are read as stored, while Minecraft first upgrades older stats files with
            // its data fixer.
            var arten = JsonParser.parseReader(leser).getAsJsonObject().getAsJsonObject("stats");
            for (Map.Entry<String, JsonElement> art : arten.entrySet()) {
                StatType<?> typ = BuiltInRegistries.STAT_TYPE.getValue(Identifier.parse(art.getKey()));
                for (Map.Entry<String, JsonElement> zaehlung : art.getValue().getAsJsonObject().entrySet()) {
                    Object was = typ == null ? null : typ.getRegistry().getValue(Identifier.parse(zaehlung.getKey()));
                    if (was != null) { // was kein Verzeichnis kennt, wird übersprungen
                        werte.put(List.of(typ, was), zaehlung.getValue().getAsInt());
                    }
                }
            }
        } catch (Exception fehler) {
            LogUtils.getLogger().error("Statistikdatei {} nicht lesbar: {}", datei, fehler.toString());
        }
    }

    public <T> int getValue(StatType<T> art, T was) {
        return werte.getOrDefault(List.of(art, was), 0);
    }
}
