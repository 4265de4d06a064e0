/*
 * Drops a quitting player's AFK tracking from the shared AntiAFK so no stored yaw or counter is
 * left behind for them.
 */
package me.jet315.antiafk.listeners;

import me.jet315.antiafk.Core;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnLeave implements Listener {

    private Core instance;

    public OnLeave(Core instance)
    {
        this.instance = instance;
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e)
    {
        instance.getAntiAFK().removePlayer(e.getPlayer());
    }

}
