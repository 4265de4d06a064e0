// Stand-in for Bukkit's Player; equal by name, as Bukkit's are by id.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private World world;
    private Location location = new Location();

    public Player(String name, World world, List<String> permissions) {
        super(name, permissions);
        this.world = world;
    }

    public World getWorld() { return world; }
    /**
     * Returns the stored Location, not a copy as Bukkit does, so setYaw on it turns the player.
     */
    public Location getLocation() { return location; }

    @Override
    public boolean equals(Object other) {
        return other instanceof Player && ((Player) other).getName().equals(getName());
    }

    @Override
    public int hashCode() { return getName().hashCode(); }
}
