// Stellvertreter für Mojangs authlib: das Profil eines Spielers.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
