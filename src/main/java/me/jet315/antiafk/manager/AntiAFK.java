/*
 * Detects idle players by comparing their whole-degree yaw between successive updatePlayer calls
 * and counting consecutive unchanged checks. When the count reaches the number in a listed
 * permission the player holds, the configured kick commands run from the console with placeholders
 * filled in. State lives in two player-keyed maps, and removePlayer clears both.
 */
package me.jet315.antiafk.manager;

import java.util.HashMap;

import me.jet315.antiafk.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class AntiAFK {

    /**
     * Last seen yaw per player as an int, so a turn within the same whole degree, say 10.2 to
     * 10.8, does not count as movement.
     */
    private HashMap<Player, Integer> afkList = new HashMap<>();
    private HashMap<Player, Integer> afkAmount = new HashMap<>();
    private Core instance;

    public AntiAFK(Core instance)
    {
        this.instance = instance;
    }

    /**
     * Has side effects: a yaw change clears both entries, and every path returning false stores
     * the current yaw as the new baseline, so a player's first check is always false.
     */
    public boolean isAFK(Player p)
    {
        if(afkList.containsKey(p)) {
            if((int)p.getLocation().getYaw() == afkList.get(p)) {
                return true;
            }
            else
            {
                afkList.remove(p);
                if(afkAmount.containsKey(p))
                {
                    afkAmount.remove(p);
                }
            }
        }
        afkList.put(p, (int)p.getLocation().getYaw());
        return false;
    }

    public void updatePlayer(Player p)
    {
        // Trace with permission a.b.3: the first call only records yaw, the second unchanged call
        // sets the count to 1, the next two raise it to 2 and 3, and the call that reads 3 kicks.
        if(isAFK(p))
        {
            if(afkAmount.containsKey(p))
            {
                // Ignored worlds freeze the counter rather than reset it.
                if(instance.getProperties().getIgnoredWorlds().contains(p.getWorld().getName()))
                {
                    return;
                }
                int timeAFK = afkAmount.get(p);
                if(p.hasPermission("afk.admin"))
                {
                    if(instance.getProperties().isDebugMode())
                    {
                        System.out.println("ANTIAFK DEBUG: Player " +
                                p.getName() + " Has afk.admin permission. Returning (Player has been afk for "+timeAFK+")");
                    }
                    return;
                }
                for(String permission : instance.getProperties().getPermissions())
                {
                    if(p.hasPermission(permission))
                    {
                        if(instance.getProperties().isDebugMode())
                        {
                            System.out.println("ANTIAFK DEBUG: Player " +
                                    p.getName() + " Has been afk for " + timeAFK + " and has permission "
                                        + permission + " (Checking to see whether player will be kicked)");
                        }
                        // The third dot-separated segment must exist and parse as an integer, so
                        // x.y.5 gives 5.
                        String[] perm = permission.split("\\.");
                        int minutes = Integer.valueOf(perm[2]);
                        if(timeAFK >= minutes) {
                            if(instance.getProperties().isDebugMode())
                            {
                                System.out.println("ANTIAFK DEBUG: Player " +
                                        p.getName() + " Has been kicked for AFK and have had commands executed");
                            }
                            // Both entries are cleared before dispatching so tracking restarts
                            // from scratch.
                            afkAmount.remove(p);
                            afkList.remove(p);
                            for(String command : instance.getProperties().getKickCommands()) {
                                String unformatedCommand = command.replaceAll("%PLAYER%", p.getName()).replaceAll("%TIME%", String.valueOf(minutes));
                                String formattedCommand = ChatColor.translateAlternateColorCodes('&', unformatedCommand);
                                Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), formattedCommand);
                            }
                            return;
                        }else {
                            // Written for each matching permission but always from the same
                            // timeAFK, so several matches still add only one, and no match leaves
                            // the count unchanged.
                            afkAmount.put(p, timeAFK + 1);
                        }
                    }
                }
            }
            else
            {
                afkAmount.put(p, 1);
            }
        }
    }
    public void removePlayer(Player p)
    {
        if(afkList.containsKey(p)) {
            afkList.remove(p);
        }
        if(afkAmount.containsKey(p)) {
            afkAmount.remove(p);
        }
    }
}
