// Bukkit server API stand-in.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/** An online player; undeclared permissions belong to operators only. */
public class Player extends Entity implements CommandSender {
    private final String name;
    private final boolean op;
    private ItemStack hand = new ItemStack(Material.AIR);
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Any permission is granted to operators only, ignoring the plugin.yml defaults and permission
     * attachments that Bukkit checks.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public ItemStack getItemInHand() {
        return hand;
    }

    public void setItemInHand(ItemStack item) {
        hand = item;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }
}
