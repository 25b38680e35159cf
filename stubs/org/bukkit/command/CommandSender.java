// Bukkit server API stand-in.
package org.bukkit.command;

/** Who types a command. */
public interface CommandSender {
    void sendMessage(String message);
}
