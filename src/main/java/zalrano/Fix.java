/*
 * Plugin entry point that decides at startup which damage and game-mode checks run, based on
 * config.yml. It registers the weapon_fix listener and the uwfix command, writes default settings
 * on first start, and may schedule a repeating main-thread task. That task forces players without
 * the uwfix.gamemode permission out of creative or adventure mode into survival. The static plugin
 * field shares this instance with the command and the listener, which both read their limits and
 * settings from its config.
 */
package zalrano;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Fix extends JavaPlugin implements Listener {
 
    public static Plugin plugin;
 
    @SuppressWarnings("deprecation")
	@Override
    public void onEnable() {
    	
        Bukkit.getLogger().info("[UWFix] Enabled.");

        Bukkit.getPluginManager().registerEvents(this, this);

        /* Проверка на наличие основного конфига */
        if (!(new File(this.getDataFolder(), "config.yml")).exists()) {
            // With no config file yet, the weapon fix is registered unconditionally, matching the
            // default enable-weapon-fix value of true written below.
            Bukkit.getPluginManager().registerEvents(new weapon_fix(), this);
        } else {
            if (getConfig().getBoolean("settings.enable-weapon-fix")) {
                Bukkit.getPluginManager().registerEvents(new weapon_fix(), this);
            } else {
                Bukkit.getLogger().info("[UWFix] Weapon-fix disabled.");
            }
        }

        // weapon_fix and COMMAND_amfix reach the config only through this field; it is set before
        // any command or damage event can be handled.
        plugin = this;

        /* Регистрация команды */
        this.getCommand("uwfix").setExecutor(new COMMAND_amfix());

        /* Конфиг */
        if (!(new File(this.getDataFolder(), "config.yml")).exists()) {

            /* Стандартный конфиг */
            this.saveDefaultConfig();
            // These defaults are written only when config.yml did not exist, so an existing file
            // keeps its own values.
            getConfig().set("settings.delete-items", false);
            getConfig().set("settings.enable-weapon-fix", true);
            getConfig().set("settings.enable-gm-fix", true);
            getConfig().set("settings.gm-check-interval", 60);
            // Material.DIAMOND_SWORD becomes the key limits.DIAMOND_SWORD, the same form that
            // setthis writes and weapon_fix looks up from the item in hand.
            getConfig().set("limits." + Material.DIAMOND_SWORD, 13.25);
            getConfig().set("limits.general-limit", 20.00);
            this.saveConfig();

        }

        /* Проверка настройки settings.enable-gm-fix в конфиге */
        if (getConfig().getBoolean("settings.enable-gm-fix")) {
            // The setting is in seconds and the timer period below is in ticks at 20 per second,
            // so the default of 60 gives a check every 1200 ticks.
            long interval = getConfig().getInt("settings.gm-check-interval");
            // Runs on the main thread; the first check comes 100 ticks (five seconds) after
            // enabling.
            Bukkit.getScheduler().runTaskTimer(this,
                    new Runnable() {
                        @Override
                        public void run() {
                            for (Player player : Bukkit.getOnlinePlayers()) {
                                // Players with uwfix.gamemode are skipped; only creative and
                                // adventure are reset, so spectator mode is left alone.
                                if (!player.hasPermission("uwfix.gamemode")) {
                                    if ((player.getGameMode() == GameMode.CREATIVE) || (player.getGameMode() == GameMode.ADVENTURE)) {
                                        player.setGameMode(GameMode.SURVIVAL);
                                        player.sendMessage(ChatColor.RED + "§fВаш игровой режим был изменён на выживание.");
                                    }
                                }
                            }
                        }
                    }, 100, interval * 20);
        }

    }

}
