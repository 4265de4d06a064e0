/*
 * Schedules itself as soon as it is built, first after 1200 ticks and then every 1200, and each
 * run hands every online player to Core's AntiAFK tracker for an idle check.
 */
package me.jet315.antiafk.task;

import me.jet315.antiafk.Core;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class AntiAFKClock implements Runnable {

    private Core instance;

    public AntiAFKClock(Core instance)
    {
        this.instance = instance;
        //Check every online player each minute
        Bukkit.getScheduler().runTaskTimer(instance, this, 1200L, 1200L);
    }

    @Override
    public void run()
    {
        for(Player p : Bukkit.getOnlinePlayers())
        {
            instance.getAntiAFK().updatePlayer(p);
        }
    }
}
