/*
 * Runs the afk command: a single reload argument, in any case, from a sender holding afk.admin
 * reloads the config through Core's properties, and any other call only gets a message back.
 */
package me.jet315.antiafk.command;

import me.jet315.antiafk.Core;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command implements CommandExecutor {

    private Core instance;

    public Command(Core instance)
    {
        this.instance = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args)
    {
        if(args.length != 1 || !args[0].equalsIgnoreCase("reload"))
        {
            sender.sendMessage("Usage: /afk reload");
        }
        else if(!sender.hasPermission("afk.admin"))
        {
            sender.sendMessage("You do not have permission.");
        }
        else
        {
            instance.getProperties().loadConfig();
            sender.sendMessage("Config reloaded.");
        }
        // Returning true keeps Bukkit from also sending plugin.yml's usage text.
        return true;
    }
}
