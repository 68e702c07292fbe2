/*
 * Runs the plug-in end to end on the stub server: each scripted line names a sender and an action,
 * and each test compares what players and the console print. Every test gets a fresh server and
 * temporary folder, so config.yml and players' tags start anew.
 */
package com.garlavel.soar;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SoarTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private Server server;

  @Before
  public void start() throws Exception {
    // Messages and particles are printed to System.out, so swapping it lets run capture them.
    System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    server = new Server(folder.getRoot());
  }

  private String run(String... lines) throws Exception {
    // Cleared first so the result holds only this call's output.
    out.reset();
    for (String line : lines) server.run(line);
    // Colour codes come back as section signs; turning them into ampersands lets expectations read
    // like the config text.
    return out.toString(StandardCharsets.UTF_8).replace('\u00a7', '&');
  }

  private String reloadWith(String from, String to) throws Exception {
    // The stub server names the plug-in folder after plugin.yml's name.
    Path config = folder.getRoot().toPath().resolve("Soar/config.yml");
    Files.writeString(config, Files.readString(config).replace(from, to));
    return run("console /soar reload");
  }

  @Test
  public void flyTogglesOwnFlight() throws Exception {
    assertEquals("Sam: &aFlight on for Sam.\n3 END_ROD\n", run("Sam join op", "Sam /fly", "Sam fly", "Sam move"));
    assertEquals("Sam: &cFlight off for Sam.\n", run("Sam /fly", "Sam move", "Sam fly", "Sam move"));
    assertEquals("Ann: &cNo permission.\n", run("Ann join", "Ann /fly"));
    assertEquals("console: &cName a player to fly.\n", run("console /fly"));
  }

  @Test
  public void flyTogglesNamedPlayer() throws Exception {
    run("Sam join op", "Ann join");
    assertEquals("Sam: &aFlight on for Ann.\nAnn: &aFlight on for Ann.\n", run("Sam /fly ann"));
    assertEquals("Sam: &cBob is not online.\n", run("Sam /fly Bob"));
    assertEquals("Ann: &cNo permission.\n", run("Ann /fly Sam"));
  }

  @Test
  public void tabCompletesOnlineNames() throws Exception {
    // The trailing space yields an empty last argument, since the stub splits with a limit of -1,
    // so every name is offered; sA still matches Sam, ignoring case.
    assertEquals("[Sam, Ann]\n[Sam]\n", run("Sam join", "Ann join", "Sam tab fly ", "Sam tab fly sA"));
  }

  @Test
  public void soarReloadsConfig() throws Exception {
    assertEquals("console: &aDone.\n", reloadWith("Soar reloaded", "Done"));
    assertEquals("console: &aDone.\n", run("console /soar rl"));
    assertEquals("console: &7Usage: &e/fly [player]&7, &e/soar reload\n", run("console /soar x"));
    assertEquals("Sam: &cNo permission.\n", run("Sam join", "Sam /soar reload"));
  }

  @Test
  public void rejoinRestoresFlight() throws Exception {
    // Ann ends with flight off; after both quit and rejoin without op, only Sam's fly should lead
    // to a trail.
    run("Sam join op", "Sam /fly", "Ann join op", "Ann /fly", "Ann /fly", "Sam quit", "Ann quit");
    assertEquals("Sam: &aFlight on for Sam.\n3 END_ROD\n",
        run("Sam join", "Ann join", "Sam fly", "Sam move", "Ann fly", "Ann move"));
  }

  @Test
  public void trailFollowsConfig() throws Exception {
    run("Sam join op", "Sam /fly", "Sam fly");
    reloadWith("end rod", "nothing");
    assertEquals("", run("Sam move"));
  }
}
