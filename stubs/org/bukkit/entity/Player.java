// Stand-in for Bukkit's Player: an operator has every permission, others none.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, OfflinePlayer {

  private final String name;
  private final boolean op;
  private final Set<String> tags;
  private boolean allowFlight;
  private boolean flying;

  public Player(String name, boolean op, Set<String> tags) {
    this.name = name;
    this.op = op;
    this.tags = tags;
  }

  public String getName() {
    return name;
  }

  public boolean hasPermission(String permission) {
    return op;
  }

  public void sendMessage(String message) {
    System.out.println(name + ": " + message);
  }

  public Set<String> getScoreboardTags() {
    return tags;
  }

  public boolean addScoreboardTag(String tag) {
    return tags.add(tag);
  }

  public boolean removeScoreboardTag(String tag) {
    return tags.remove(tag);
  }

  public boolean getAllowFlight() {
    return allowFlight;
  }

  /**
   * Turning this off leaves flying set here; Bukkit also stops the flight.
   */
  public void setAllowFlight(boolean allowFlight) {
    this.allowFlight = allowFlight;
  }

  public boolean isFlying() {
    return flying;
  }

  /**
   * Unchecked here; Bukkit throws if flight is not allowed.
   */
  public void setFlying(boolean flying) {
    this.flying = flying;
  }

  public World getWorld() {
    return new World();
  }

  public Location getLocation() {
    return new Location();
  }
}
