// Stand-in for the Bukkit API and a Minecraft server, with its console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    private static Bukkit server;
    private Map<String, Command> commands = new HashMap<>();
    private List<Listener> listeners = new ArrayList<>();
    private Map<String, Player> players = new HashMap<>();
    private List<Runnable> tasks = new ArrayList<>();
    private long tick;

    // a new server, with the plugin that plugin.yml names
    public static JavaPlugin enable(File pluginsFolder) throws Exception {
        server = new Bukkit();
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
            server.commands.put((String) name, new Command());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.setDataFolder(new File(pluginsFolder, (String) yml.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = enable(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine())
            server.dispatchCommand(getConsoleSender(), in.nextLine());
        plugin.onDisable();
    }

    public static Bukkit getServer() { return server; }
    public static Bukkit getScheduler() { return server; }
    public Bukkit getPluginManager() { return this; }
    public static CommandSender getConsoleSender() { return new CommandSender("CONSOLE", null); }
    public static Command getPluginCommand(String name) { return server.commands.get(name); }
    public static List<Player> getOnlinePlayers() { return new ArrayList<>(server.players.values()); }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        long first = tick + delay;
        // Tasks run only when a wait line advances the tick, and no task handle is returned to
        // cancel them, unlike Bukkit's scheduler.
        tasks.add(() -> { if (tick >= first && (tick - first) % period == 0) task.run(); });
    }

    /**
     * Unlike Bukkit's dispatchCommand, which only runs registered commands and returns whether one
     * ran, this also reads join, wait, look, kick and quit lines that simulate players and time.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Player player = words.length > 1 ? players.get(words[1]) : null;
        if (commands.containsKey(words[0]))
            commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        else if (words[0].equals("join") && words.length > 2)
            players.put(words[1], new Player(words[1], new World(words[2]), Arrays.asList(words).subList(3, words.length)));
        else if (words[0].equals("wait"))
            for (long end = tick + Long.parseLong(words[1]) * 1200; tick < end; ) {
                tick++;
                tasks.forEach(Runnable::run);
            }
        else if (player != null && words[0].equals("look"))
            player.getLocation().setYaw(Float.parseFloat(words[2]));
        else if (player != null && words[0].matches("kick|quit")) {
            if (words[0].equals("kick"))
                System.out.println("Kicked " + line.substring(5).replaceFirst(" ", ": "));
            players.remove(words[1]);
            try {
                // Every EventHandler method gets the quit event whatever its parameter type,
                // unlike Bukkit's dispatch by event class.
                for (Listener listener : listeners)
                    for (Method method : listener.getClass().getMethods())
                        if (method.isAnnotationPresent(EventHandler.class))
                            method.invoke(listener, new PlayerQuitEvent(player));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        } else
            System.out.println("Unknown command: " + line);
    }
}
