// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;
import java.util.stream.Collectors;

public class FileConfiguration extends HashMap<String, Object> {

    /**
     * Unlike Bukkit, dotted paths aren't followed into sections and every item, not just strings
     * and primitives, becomes a string.
     */
    public List<String> getStringList(String path) {
        List<?> list = get(path) instanceof List ? (List<?>) get(path) : new ArrayList<>();
        return list.stream().map(String::valueOf).collect(Collectors.toList());
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
