// Stand-in for Bukkit's Command.
package org.bukkit.command;

/**
 * Holds its executor itself; in Bukkit that is PluginCommand.
 */
public class Command {

  private final String name;
  private TabExecutor executor;

  public Command(String name, TabExecutor executor) {
    this.name = name;
    this.executor = executor;
  }

  public String getName() {
    return name;
  }

  public TabExecutor getExecutor() {
    return executor;
  }

  public void setExecutor(TabExecutor executor) {
    this.executor = executor;
  }
}
