// Stand-in for Bukkit's JavaPlugin: its commands' executor, with a folder and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements TabExecutor {

  private Server server;
  private File folder;
  private Map<String, Command> commands;
  private FileConfiguration config;

  public void init(Server server, File folder, Map<String, Command> commands) {
    this.server = server;
    this.folder = folder;
    this.commands = commands;
  }

  public void onEnable() {
  }

  public Server getServer() {
    return server;
  }

  public Logger getLogger() {
    return Logger.getLogger(folder.getName());
  }

  public Command getCommand(String name) {
    return commands.get(name);
  }

  public void saveDefaultConfig() {
    File file = new File(folder, "config.yml");
    if (file.exists()) return;
    folder.mkdirs();
    try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
      Files.copy(in, file.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }

  /**
   * A missing or unreadable file throws here; Bukkit keeps an empty config instead and adds the
   * jar's config.yml as defaults.
   */
  public void reloadConfig() {
    try (InputStream in = new FileInputStream(new File(folder, "config.yml"))) {
      config = new FileConfiguration(new Yaml().load(in));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
