/*
 * Loads config.yml, writing the bundled default first if the file is missing, then copies its
 * KickCommands, Permissions and IgnoredWorlds lists and debug flag into fields the getters hand
 * out directly.
 */
package me.jet315.antiafk.utils;

import java.io.File;
import java.util.ArrayList;

import me.jet315.antiafk.Core;

public class Properties {

    public Core instance;
    private ArrayList<String> kickCommands = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    private ArrayList<String> ignoredWorlds = new ArrayList<>();
    private boolean debugMode = false;

    public Properties(Core instance)
    {
        this.instance = instance;
        loadConfig();
    }

    /**
     * Can be called again to reload; the same list objects are cleared and refilled, so a caller
     * holding a list sees the new contents.
     */
    public void loadConfig()
    {

        createConfig();
        //A reload replaces the lists
        kickCommands.clear();
        permissions.clear();
        ignoredWorlds.clear();
        for(String command : instance.getConfig().getStringList("KickCommands"))
        {
            kickCommands.add(command);
        }
        for(String permission : instance.getConfig().getStringList("Permissions"))
        {
            permissions.add(permission);
        }
        for(String world : instance.getConfig().getStringList("IgnoredWorlds"))
        {
            ignoredWorlds.add(world);
        }
        debugMode = instance.getConfig().getBoolean("debug");
    }

    public ArrayList<String> getKickCommands() {
        return kickCommands;
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }

    /**
     * Any exception while creating the folder or file is printed and swallowed, so loadConfig goes
     * on reading whatever config is in memory.
     */
    private void createConfig()
    {
        try
        {
            if (!instance.getDataFolder().exists())
                instance.getDataFolder().mkdirs();

            File file = new File(instance.getDataFolder(), "config.yml");
            if (!file.exists()) {
                instance.getLogger().info( "Config.yml not found, creating!" );
                instance.saveDefaultConfig();
            } else {
                instance.getLogger().info( "Config.yml found, loading!" );
            }
            // Runs in both branches so a file edited on disk is re-read.
            instance.reloadConfig();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getIgnoredWorlds() {
        return ignoredWorlds;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
