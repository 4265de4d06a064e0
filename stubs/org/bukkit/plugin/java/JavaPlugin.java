// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private File dataFolder;
    private FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}

    public void setDataFolder(File dataFolder) { this.dataFolder = dataFolder; }
    public File getDataFolder() { return dataFolder; }
    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }
    public Command getCommand(String name) { return Bukkit.getPluginCommand(name); }

    /**
     * Throws if config.yml already exists or the folder is missing, where Bukkit skips or creates
     * them.
     */
    public void saveDefaultConfig() throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, new File(dataFolder, "config.yml").toPath());
        }
    }

    public void reloadConfig() throws IOException {
        try (Reader in = new FileReader(new File(dataFolder, "config.yml"))) {
            config = new Yaml().loadAs(in, FileConfiguration.class);
        }
    }

    public FileConfiguration getConfig() { return config; }
}
