// Stellvertreter für Minecraft: die Art eines Bestandteils, den ein Gegenstandsstapel trägt.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
