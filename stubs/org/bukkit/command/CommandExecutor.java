// Bukkit server API stand-in.
package org.bukkit.command;

/** Runs a command that a sender types. */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
