/*
 * Turns '&'-prefixed color codes in config text into chat colors.
 */
package com.garlavel.soar;

import org.bukkit.ChatColor;

public class Colors {

  public static String in(String str) {
    return ChatColor.translateAlternateColorCodes('&', str);
  }

}
