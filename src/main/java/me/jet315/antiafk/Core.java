/*
 * Plugin entry point that, on enable, builds the settings holder, the AFK tracker and the clock,
 * hooks the quit listener and binds the afk command; other classes reach this shared state through
 * its getters.
 */
package me.jet315.antiafk;

import me.jet315.antiafk.command.Command;
import me.jet315.antiafk.listeners.OnLeave;
import me.jet315.antiafk.manager.AntiAFK;
import me.jet315.antiafk.task.AntiAFKClock;
import me.jet315.antiafk.utils.Properties;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin{

    private Properties properties;
    private AntiAFK antiAFK;
    private AntiAFKClock antiAFKClock;

    @Override
    public void onEnable()
    {
        //Load properties and classes
        this.properties = new Properties(this);
        this.antiAFK = new AntiAFK(this);
        this.antiAFKClock = new AntiAFKClock(this);
        //Register Bukkit Events
        Bukkit.getServer().getPluginManager().registerEvents(new OnLeave(this), this);
        //set the command executor
        getCommand("afk").setExecutor(new Command(this));
    }
    @Override
    public void onDisable()
    {
        // After disable these getters return null.
        this.properties = null;
        this.antiAFK = null;
        this.antiAFKClock = null;
    }

    public Properties getProperties() {
        return properties;
    }


    public AntiAFK getAntiAFK() {
        return antiAFK;
    }

    public AntiAFKClock getAntiAFKClock() {
        return antiAFKClock;
    }
}
