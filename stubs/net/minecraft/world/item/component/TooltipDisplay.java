// Stellvertreter für Minecraft: welche Bestandteile der Tooltip verbirgt.
package net.minecraft.world.item.component;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;

/**
 * Lacks Minecraft's hideTooltip flag, which hides the whole tooltip.
 */
public record TooltipDisplay(Set<DataComponentType<?>> hiddenComponents) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(Set.of());

    public TooltipDisplay withHidden(DataComponentType<?> art, boolean verbergen) {
        Set<DataComponentType<?>> neu = new LinkedHashSet<>(hiddenComponents);
        if (verbergen) {
            neu.add(art);
        } else {
            neu.remove(art);
        }
        return new TooltipDisplay(neu);
    }
}
