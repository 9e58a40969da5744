// Stellvertreter für Minecraft: das Profil, dessen Gesicht ein Spielerkopf zeigt.
package net.minecraft.world.item.component;

import com.mojang.authlib.GameProfile;

public record ResolvableProfile(GameProfile profile) {
    public static ResolvableProfile createResolved(GameProfile profil) {
        return new ResolvableProfile(profil);
    }
}
