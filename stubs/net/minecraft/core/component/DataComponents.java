// Stellvertreter für Minecraft: die Bestandteile, die der Mod setzt.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.item.component.TooltipDisplay;

public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>();
    public static final DataComponentType<ItemLore> LORE = new DataComponentType<>();
    public static final DataComponentType<ResolvableProfile> PROFILE = new DataComponentType<>();
    public static final DataComponentType<TooltipDisplay> TOOLTIP_DISPLAY = new DataComponentType<>();
    /**
     * Typed as Object here; Minecraft's ATTRIBUTE_MODIFIERS holds ItemAttributeModifiers.
     */
    public static final DataComponentType<Object> ATTRIBUTE_MODIFIERS = new DataComponentType<>();

    private DataComponents() {
    }
}
