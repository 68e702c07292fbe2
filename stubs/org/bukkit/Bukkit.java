// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public class Bukkit {

  static Server server;

  /**
   * Exact names only; Bukkit also matches by name prefix.
   */
  public static Player getPlayer(String name) {
    return server.online.get(name.toLowerCase());
  }

  public static Collection<Player> getOnlinePlayers() {
    return server.online.values();
  }
}
