// Bukkit server API stand-in.
package org.bukkit;

/** A player's game mode. */
public enum GameMode {
    /**
     * Bukkit also has SPECTATOR.
     */
    SURVIVAL, CREATIVE, ADVENTURE
}
