/*
 * Cancels damage that exceeds limits stored in the plugin config. Projectile hits on any entity
 * are compared with limits.general-limit and limits.BOW. Melee hits from a player holding an item
 * are compared with the general limit and then with a limit keyed by the held item's material. For
 * player hits, the config can also have the held item deleted, and the player is told about each
 * cancelled hit. The config is read on every event, so changes made by the uwfix command take
 * effect at once.
 */
package zalrano;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

public class weapon_fix implements Listener {

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (e.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
            Double damage = e.getDamage(); // урон
            final Double generalLimit = Fix.plugin.getConfig().getDouble("limits.general-limit"); // строка - Лимит
            if (damage > generalLimit) {
                // The method does not return after cancelling, so the BOW check still runs; it can
                // only cancel again.
                e.setCancelled(true);
            }
            // The BOW limit is applied to every projectile, whatever launched it.
            final Double limit = Fix.plugin.getConfig().getDouble("limits.BOW"); // строка - лук
            // getDouble returns 0 for a missing key, so a zero or unset BOW limit means no
            // bow-specific cap; with a limit of 12, a hit of 14 is cancelled.
            if ((limit == null) || limit == 0) {
                return; // если лимит не задан
            }
            if (damage > limit) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onEntityDamageToEntity(EntityDamageByEntityEvent e) {
        Entity damager = e.getDamager();
        Double damage = e.getDamage(); // урон
        if (!(damager instanceof Player)) {
            return; // здесь проверяется только урон от игроков
        } else {
            Player damagerP = (Player) damager;
            final ItemStack damagersItemInHand = damagerP.getItemInHand();
            final String stringType = damagersItemInHand.getType().toString();
            if (damagersItemInHand == null || damagersItemInHand.getType() == Material.AIR) { // позволяем бить голыми руками
                return;
            }
            final Double generalLimit = Fix.plugin.getConfig().getDouble("limits.general-limit"); // строка - Лимит
            // Both checks can fire on the same hit, for example damage 25 with a general limit of
            // 20 and a sword limit of 13.25, so the warning and deletion may happen twice.
            if (damage > generalLimit) {
                e.setCancelled(true);
                damagerP.sendMessage(ChatColor.RED + "§fУрон данного оружия слишком высок.");
                if (Fix.plugin.getConfig().getBoolean("settings.delete-items")) {
                    // Replacing the held stack with AIR removes the whole stack from the player's
                    // hand.
                    damagerP.setItemInHand(new ItemStack(Material.AIR));
                    damagerP.sendMessage(ChatColor.RED + "§fПредмет был удалён из вашего инвентаря.");
                }
            }
            final Double limit = Fix.plugin.getConfig().getDouble("limits." + stringType); // лимит для типа предмета
            // A zero or unset per-material limit leaves only the general limit in force for that
            // item.
            if ((limit == null) || limit == 0) { // если лимит не задан
                return;
            }
            // With the default DIAMOND_SWORD limit of 13.25, a hit of 14 is cancelled while a hit
            // of 13 goes through.
            if (damage > limit) {
                e.setCancelled(true);
                damagerP.sendMessage(ChatColor.RED + "§fУрон данного оружия слишком высок.");
                if (Fix.plugin.getConfig().getBoolean("settings.delete-items")) {
                    damagerP.setItemInHand(new ItemStack(Material.AIR));
                    damagerP.sendMessage(ChatColor.RED + "§fПредмет был удалён из вашего инвентаря.");
                }
            }
        }
    }
}
