/*
 * Handles the fly command, which toggles flight for the sender or, given one argument, for a named
 * online player, and tab-completes online player names. Whether a player is flying is kept in
 * their "fly" scoreboard tag, and the join listener reads that tag back. All replies are the
 * plugin's cached config messages with {player} replaced by the target's name.
 */
package com.garlavel.soar;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class FlyCommand implements TabExecutor {

  private SoarPlugin pl;

  public FlyCommand(SoarPlugin pl) {
    this.pl = pl;
  }

  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    Player target;
    // Exactly one argument targets another player; any other count, including two or more, toggles
    // the sender.
    if (args.length == 1) {
      if (!sender.hasPermission("soar.fly.other")) {
        sender.sendMessage(pl.getPermsMessage());
        return true;
      }
      // Toggle flight for another player
      target = Bukkit.getPlayer(args[0]);
      if (target == null) {
        sender.sendMessage(pl.getInvalidPlayerMessage().replace("{player}", args[0]));
        return true;
      }
    } else {
      if (!(sender instanceof Player)) {
        sender.sendMessage(pl.getNotPlayerMessage());
        return true;
      }
      if (!sender.hasPermission("soar.fly")) {
        sender.sendMessage(pl.getPermsMessage());
        return true;
      }
      target = (Player) sender;
    }
    // The "fly" scoreboard tag keeps the flight state across rejoins
    boolean fly = !target.getScoreboardTags().contains("fly");
    // Disabling also calls setFlying(false), so a player who is in the air stops flying as well as
    // losing the ability to fly.
    if (fly) {
      target.addScoreboardTag("fly");
      target.setAllowFlight(true);
    } else {
      target.removeScoreboardTag("fly");
      target.setAllowFlight(false);
      target.setFlying(false);
    }
    String message = fly ? pl.getEnabledMessage() : pl.getDisabledMessage();
    message = message.replace("{player}", target.getName());
    sender.sendMessage(message);
    // When another player is toggled, both sides get the same message; a self-toggle sends it only
    // once.
    if (sender != target) target.sendMessage(message);
    return true;
  }

  @Override
  public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
    // A blank first argument lists every online player; otherwise names are filtered by a
    // case-insensitive prefix, so "ab" matches "AbC".
    if (args.length == 0 || args[0].trim().isEmpty()) {
      return Bukkit.getOnlinePlayers().stream().map(OfflinePlayer::getName).collect(Collectors.toList());
    } else {
      String name = args[0].toLowerCase();
      return Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().toLowerCase().startsWith(name))
          .map(OfflinePlayer::getName).collect(Collectors.toList());
    }
  }
}
