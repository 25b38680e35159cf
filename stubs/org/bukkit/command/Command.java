// Bukkit server API stand-in.
package org.bukkit.command;

/** A command that plugin.yml declares, run by the executor set on it. */
public class Command {
    /**
     * Public here, while Bukkit's PluginCommand keeps it private behind getExecutor.
     */
    public CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
