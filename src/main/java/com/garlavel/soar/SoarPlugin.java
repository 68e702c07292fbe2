/*
 * Plugin entry point that caches config values, wires up the fly command and the player listener,
 * and handles the soar admin command. load() reads the particle name and every message,
 * translating color codes. It runs at enable and again on reload, and the other classes read the
 * values through the getters, so they see the new values after a reload.
 */
package com.garlavel.soar;

import org.bukkit.Particle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class SoarPlugin extends JavaPlugin {

  private Particle particles;
  private String helpMessage;
  private String reloadedMessage;
  private String permsMessage;
  private String invalidPlayerMessage;
  private String notPlayerMessage;
  private String enabledMessage;
  private String disabledMessage;

  @Override
  public void onEnable() {
    // Writes the bundled config only when no config file exists yet, so edits an admin has made
    // are kept.
    saveDefaultConfig();
    load();
    getCommand("fly").setExecutor(new FlyCommand(this));
    new PlayerListener(this);
  }

  private void load() {
    // Resetting first means that a reload which removes or breaks the particle setting turns
    // particles off instead of keeping the old one.
    this.particles = null;
    String particles = getConfig().getString("particles");
    if (particles != null && !particles.isEmpty() && !particles.equals("none")) {
      try {
        // Case and spaces are normalised, so "end rod" becomes END_ROD.
        this.particles = Particle.valueOf(particles.toUpperCase().replace(' ', '_'));
      } catch (IllegalArgumentException ignored) {
        // An unknown name only logs a warning and leaves particles off.
        getLogger().warning("Failed to find particle: " + particles);
      }
    }
    helpMessage = Colors.in(getConfig().getString("messages.help"));
    reloadedMessage = Colors.in(getConfig().getString("messages.reloaded"));
    permsMessage = Colors.in(getConfig().getString("messages.perms"));
    invalidPlayerMessage = Colors.in(getConfig().getString("messages.invalid-player"));
    notPlayerMessage = Colors.in(getConfig().getString("messages.not-player"));
    enabledMessage = Colors.in(getConfig().getString("messages.enabled"));
    disabledMessage = Colors.in(getConfig().getString("messages.disabled"));
  }

  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    // Non-admins get the permission message. Any other command handled here, and any soar usage
    // besides a single reload or rl argument, falls through to the help message.
    if (command.getName().equals("soar")) {
      if (!sender.hasPermission("soar.admin")) {
        sender.sendMessage(getPermsMessage());
        return true;
      }
      if (args.length == 1) {
        switch (args[0].toLowerCase()) {
          case "reload":
          case "rl":
            reloadConfig();
            load();
            sender.sendMessage(getReloadedMessage());
            return true;
        }
      }
    }
    sender.sendMessage(getHelpMessage());
    return true;
  }

  public Particle getParticles() {
    return particles;
  }

  public String getHelpMessage() {
    return helpMessage;
  }

  public String getReloadedMessage() {
    return reloadedMessage;
  }

  public String getPermsMessage() {
    return permsMessage;
  }

  public String getInvalidPlayerMessage() {
    return invalidPlayerMessage;
  }

  public String getNotPlayerMessage() {
    return notPlayerMessage;
  }

  public String getEnabledMessage() {
    return enabledMessage;
  }

  public String getDisabledMessage() {
    return disabledMessage;
  }
}
