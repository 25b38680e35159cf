// Bukkit server API stand-in.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

/** A loaded plugin. */
public interface Plugin {
    FileConfiguration getConfig();

    void saveConfig();
}
