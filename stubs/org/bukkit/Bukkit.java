// Bukkit server API stand-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The server, its own plugin manager and scheduler, and its console; time passes in ticks of 1/20 s.
 */
public final class Bukkit {
    private static Bukkit server;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long now;

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public static Bukkit getPluginManager() {
        return server;
    }

    public static Bukkit getScheduler() {
        return server;
    }

    public static Iterable<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /**
     * The plugin argument is ignored, unlike Bukkit, which ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Nothing is returned and the plugin is ignored, unlike Bukkit, whose runTaskTimer returns a
     * BukkitTask bound to the plugin.
     */
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {now + delay, period});
    }

    public static void main(String[] args) throws Exception {
        server = new Bukkit();
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(args.length > 0 ? args[0] : "plugins"), description);
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                server.run(plugin, line.trim().split(" +"));
            } catch (Exception e) {
                getLogger().severe("Error on '" + line + "': " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }

    private void run(JavaPlugin plugin, String[] words) throws Exception {
        switch (words[0]) {
            case "join" -> players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op")));
            case "hold" -> players.get(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2])));
            case "gamemode" -> players.get(words[1]).setGameMode(GameMode.valueOf(words[2]));
            case "hit" -> damage(new EntityDamageByEntityEvent(players.get(words[1]),
                    EntityDamageEvent.DamageCause.ENTITY_ATTACK, Double.parseDouble(words[2])));
            case "shoot" -> damage(new EntityDamageEvent(EntityDamageEvent.DamageCause.PROJECTILE, Double.parseDouble(words[1])));
            case "wait" -> advance(Long.parseLong(words[1]) * 20);
            default -> {
                String label = words[1].substring(1);
                Command command = plugin.getCommand(label);
                if (command == null) {
                    System.out.println("Unknown command " + words[1]);
                } else {
                    command.executor.onCommand(players.get(words[0]), command, label, Arrays.copyOfRange(words, 2, words.length));
                }
            }
        }
    }

    private void damage(EntityDamageEvent event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in registration and reflection order, with none of the priority
                // ordering that Bukkit applies.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        System.out.println("Damage " + event.getDamage() + (event.isCancelled() ? " cancelled" : " dealt"));
    }

    private void advance(long ticks) {
        for (long end = now + ticks; now < end;) {
            now++;
            tasks.forEach((task, time) -> {
                if (time[0] <= now) {
                    time[0] = now + time[1];
                    task.run();
                }
            });
        }
    }
}
