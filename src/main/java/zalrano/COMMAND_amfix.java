/*
 * Handles the uwfix command for server operators: with no arguments it prints the usage line, and
 * "setthis <limit>" stores a damage cap for the material of the item in hand in the plugin config.
 * Console senders get no reply, and players who are not operators get an unknown-command message.
 */
package zalrano;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class COMMAND_amfix implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            final Player pl = (Player) sender;
            if (!pl.isOp()) {
                pl.sendMessage(ChatColor.RED + "§cНеизвестная команда!");
                return false;
            }
            if (args.length == 0) {
                pl.sendMessage(ChatColor.GOLD + "§fДоступные команды плагина §eUWFix§f:");
                pl.sendMessage("§c/uwfix setthis [лимит] §7- §fУстановить лимит урона на предмет в руке.");
            }
            /* Команда для установки лимита на урон предмета */
            if ((args.length == 2) && (args[0].equalsIgnoreCase("setthis"))) {
                ItemStack itemInHand = pl.getItemInHand();
                // The key is the material's enum name, so holding a diamond sword and typing
                // "setthis 10" writes limits.DIAMOND_SWORD = 10.0; a non-numeric limit makes
                // parseDouble throw before anything is written.
                Fix.plugin.getConfig().set("limits." + itemInHand.getType().toString(), Double.parseDouble(args[1]));
                pl.sendMessage("§fУстановлен максимальный урон для §c" + ChatColor.GOLD + itemInHand.getType().toString() + ChatColor.WHITE + "§f в §c" + args[1] + "§f.");
                // Saving keeps the limit across restarts; weapon_fix reads the same live config,
                // so the new cap applies from the next hit.
                Fix.plugin.saveConfig();
            }
        }
        return false;
    }

}
