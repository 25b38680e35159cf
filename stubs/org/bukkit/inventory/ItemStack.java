// Bukkit server API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

/** Items of one type. */
public class ItemStack {
    private final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
