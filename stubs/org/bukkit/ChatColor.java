// Bukkit server API stand-in.
package org.bukkit;

/** Chat colours, each printing as its § code. */
public enum ChatColor {
    /**
     * Only three of Bukkit's colours.
     */
    GOLD('6'), RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
