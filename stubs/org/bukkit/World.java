// Stand-in for Bukkit's World: a spawned particle is printed.
package org.bukkit;

public class World {

  public void spawnParticle(Particle particle, Location location, int count, double dx, double dy,
      double dz, double extra) {
    System.out.println(count + " " + particle);
  }
}
