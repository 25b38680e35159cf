// Bukkit server API stand-in.
package org.bukkit.event;

/** Holds event handler methods. */
public interface Listener {
}
