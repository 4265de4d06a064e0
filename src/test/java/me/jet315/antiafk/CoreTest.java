/*
 * Runs the plugin end to end on the Bukkit stub: each test enables a fresh server in a temporary
 * plugins folder, sends console lines such as join, wait, look and afk reload, and checks the
 * captured standard output for kick and reply messages.
 */
package me.jet315.antiafk;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CoreTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Core core;

    // afk.kick.5 (default config): kicked on the 7th idle check
    @Before
    public void enable() throws Exception {
        System.setOut(new PrintStream(out));
        core = (Core) Bukkit.enable(temp.getRoot());
    }

    private String run(String... lines) {
        for (String line : lines)
            Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), line);
        // Returns everything printed since enable, so later calls also see earlier output.
        return out.toString();
    }

    @Test
    public void enableWritesAndReadsDefaultConfig() {
        assertEquals(Arrays.asList("afk.kick.5", "afk.kick.10"), core.getProperties().getPermissions());
    }

    @Test
    public void idlePlayerIsKickedUnlessTurned() {
        // Wait 6 gives six clock runs at ticks 1200 to 7200 with no kick; wait 1 gives the
        // seventh, which must kick A but not B, turned to yaw 90 just before.
        String out = run("join A w afk.kick.5", "join B w afk.kick.5 afk.kick.10", "wait 6", "look B 90", "wait 1");
        assertTrue(out.contains("Kicked A: \u00A7cYou were AFK for 5 minutes"));
        assertFalse(out.contains("Kicked B"));
    }

    @Test
    public void adminIgnoredWorldAndUnlistedAreNeverKicked() {
        core.getProperties().getIgnoredWorlds().add("lobby");
        // A holds afk.admin, B idles in the added ignored world lobby, and C holds only
        // afk.kick.1, outside the default list; nine checks must kick none.
        assertFalse(run("join A w afk.kick.5 afk.admin", "join B lobby afk.kick.5", "join C w afk.kick.1", "wait 9").contains("Kicked"));
    }

    @Test
    public void quittingResetsTheCount() {
        // Quitting after six checks must clear A's count, so the rejoined A outlasts six more and
        // falls only on the thirteenth.
        assertFalse(run("join A w afk.kick.5", "wait 6", "quit A", "join A w afk.kick.5", "wait 6").contains("Kicked"));
        assertTrue(run("wait 1").contains("Kicked A"));
    }

    @Test
    public void reloadReplacesListsOnlyForAdmin() throws Exception {
        Files.write(new File(core.getDataFolder(), "config.yml").toPath(), "Permissions: [afk.kick.3]".getBytes());
        // A player without afk.admin sends reload first and must leave the two default entries;
        // then the console, with every permission, reloads the rewritten file.
        Bukkit.getServer().dispatchCommand(new Player("A", null, Arrays.asList()), "afk reload");
        assertEquals(2, core.getProperties().getPermissions().size());
        assertTrue(run("afk", "afk reload").contains("Usage: /afk reload"));
        assertEquals(Arrays.asList("afk.kick.3"), core.getProperties().getPermissions());
    }
}
