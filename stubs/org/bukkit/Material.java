// Bukkit server API stand-in.
package org.bukkit;

/** Item types; the name is the config key. */
public enum Material {
    /**
     * Only three of Bukkit's materials.
     */
    AIR, DIAMOND_SWORD, BOW
}
