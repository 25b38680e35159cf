// Bukkit server API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file's settings; a dotted path names nested sections, and a missing key reads 0 or false.
 */
public class FileConfiguration {
    private final File file;
    private final Map<String, Object> root;

    public FileConfiguration(File file) {
        this.file = file;
        try {
            root = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : new LinkedHashMap<>();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void set(String path, Object value) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public int getInt(String path) {
        return (int) getDouble(path);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * Writes back to the file it was read from, whereas Bukkit's FileConfiguration.save takes the
     * target file as an argument.
     */
    public void save() {
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
