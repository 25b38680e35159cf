// Bukkit server API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** A plugin's main class, with its data folder, config.yml and commands. */
public abstract class JavaPlugin implements Plugin {
    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private FileConfiguration config;

    public void init(File pluginsFolder, Map<String, Object> description) {
        dataFolder = new File(pluginsFolder, (String) description.get("name"));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
    }

    public abstract void onEnable();

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    @Override
    public FileConfiguration getConfig() {
        // The config is read without defaults from the jar's config.yml, unlike Bukkit, where
        // missing keys fall back to those defaults.
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    @Override
    public void saveConfig() {
        getConfig().save();
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
