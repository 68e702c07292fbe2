/*
 * Restores flight on join for players who carry the "fly" tag set by the fly command, and emits
 * particles at flying players when the config names a valid particle. The constructor registers
 * the listener itself, so creating an instance is enough to activate both handlers.
 */
package com.garlavel.soar;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerListener implements Listener {

  private SoarPlugin pl;

  public PlayerListener(SoarPlugin pl) {
    this.pl = pl;
    pl.getServer().getPluginManager().registerEvents(this, pl);
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent event) {
    Player player = event.getPlayer();
    if (player.getScoreboardTags().contains("fly")) {
      player.setAllowFlight(true);
      player.sendMessage(pl.getEnabledMessage().replace("{player}", player.getName()));
    }
  }

  @EventHandler
  public void onMove(PlayerMoveEvent event) {
    // A null particle means the setting was "none", empty or unrecognised, so nothing is spawned.
    if (pl.getParticles() == null) return;
    Player player = event.getPlayer();
    if (!player.isFlying()) return;
    player.getWorld().spawnParticle(pl.getParticles(), player.getLocation(), 3, 0.1, 0.1, 0.1,
        0.02);
  }

}
