// Bukkit server API stand-in.
package org.bukkit.entity;

/** Anything in the world that can deal or take damage. */
public class Entity {
}
