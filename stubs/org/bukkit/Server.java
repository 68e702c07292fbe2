// Stand-in for a Minecraft server: its console enables the plug-in that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that is not itself a command sender; here the server doubles as
 * the console.
 */
public class Server implements CommandSender {

  final Map<String, Player> online = new LinkedHashMap<>();
  private final Map<String, Set<String>> tags = new HashMap<>();
  private final Map<String, Command> commands = new HashMap<>();
  private final PluginManager pluginManager = new PluginManager();

  public Server(File plugins) throws ReflectiveOperationException {
    Bukkit.server = this;
    // The plug-in's main class is found through plugin.yml on the classpath, not loaded from a jar
    // as Bukkit does.
    Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
    for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
      commands.put((String) name, new Command((String) name, plugin));
    }
    plugin.init(this, new File(plugins, (String) yml.get("name")), commands);
    plugin.onEnable();
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public boolean hasPermission(String permission) {
    return true;
  }

  public void sendMessage(String message) {
    System.out.println("console: " + message);
  }

  public void run(String line) throws ReflectiveOperationException {
    String[] words = line.split(" ", -1);
    String name = words[0].toLowerCase();
    Player player = online.get(name);
    CommandSender sender = name.equals("console") ? this : player;
    switch (words[1]) {
      case "join" -> {
        // As on a server, tags outlast a quit, but being allowed to fly does not.
        player = new Player(words[0], line.endsWith(" op"), tags.computeIfAbsent(name, k -> new HashSet<>()));
        online.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
      }
      case "quit" -> online.remove(name);
      case "fly" -> {
        if (player.getAllowFlight()) player.setFlying(true);
      }
      case "move" -> pluginManager.callEvent(new PlayerMoveEvent(player));
      default -> {
        boolean tab = words[1].equals("tab");
        Command command = commands.get(tab ? words[2] : words[1].substring(1));
        String[] args = Arrays.copyOfRange(words, tab ? 3 : 2, words.length);
        if (tab) System.out.println(command.getExecutor().onTabComplete(sender, command, command.getName(), args));
        else command.getExecutor().onCommand(sender, command, command.getName(), args);
      }
    }
  }

  public static void main(String[] args) throws ReflectiveOperationException {
    Server server = new Server(new File("plugins"));
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.run(in.nextLine());
  }
}
