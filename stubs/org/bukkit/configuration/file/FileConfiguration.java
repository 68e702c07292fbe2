// Stand-in for Bukkit's FileConfiguration: what SnakeYAML read, by dotted paths.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

  private final Map<String, Object> values;

  public FileConfiguration(Map<String, Object> values) {
    this.values = values;
  }

  public String getString(String path) {
    Object value = values;
    for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
    return (String) value;
  }
}
