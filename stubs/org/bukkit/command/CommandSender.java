// Stand-in for Bukkit's CommandSender; null permissions: all (the console).
package org.bukkit.command;

import java.util.List;

public class CommandSender {

    private String name;
    private List<String> permissions;

    public CommandSender(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() { return name; }
    public boolean hasPermission(String permission) { return permissions == null || permissions.contains(permission); }
    /**
     * Every sender's messages go to standard output, where Bukkit sends them to that sender.
     */
    public void sendMessage(String message) { System.out.println(message); }
}
