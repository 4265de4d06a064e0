// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {

    private float yaw;

    public float getYaw() { return yaw; }
    public void setYaw(float yaw) { this.yaw = yaw; }
}
