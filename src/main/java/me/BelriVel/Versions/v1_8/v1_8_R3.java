/*
 * On a player's join, reads the particle type stored for that player in the plugin's players
 * config and draws rings of particles around the player's eyes by building 1.8 server particle
 * packets and sending them to every online player. If no type is stored, it sends a reminder
 * message instead. Each ring point is made by adding a cosine/sine offset to a Location, capturing
 * the coordinates in a packet, then subtracting the same offset so the Location returns to the
 * center. A last check clears a stored DRAGONBREATH type on 1.8 servers and tells the player it is
 * not compatible.
 */
package me.BelriVel.Versions.v1_8;

import me.BelriVel.Main;
import me.BelriVel.Particles;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Particles implementation tied to the v1_8_R3 server classes; the plugin reference gives access
 * to the players and messages configs.
 */
public class v1_8_R3 implements Particles {
    private final Main plugin;
    public v1_8_R3(Main plugin) {
        this.plugin = plugin;
    }
    /**
     * Ring radius for the fire, firework and explosion branches; the fortune and colors branches
     * shadow it with a local float of the same value.
     */
    double radius = 0.7;
    @Override
    public void ParticleVersionHandler(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // A missing ParticleType key means the player never chose a type, so only the reminder is
        // sent, with '&' color codes translated.
        if(!plugin.getPlayers().contains("BelriVel.Players." + p.getName() + ".ParticleType")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.ParticleReminder")));
        } else if(plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("fortune")) {
            // Only the fortune type is gated by this permission; the other types draw without any
            // permission check.
            if(p.hasPermission("belrivel.particlesonjoin")){
                // Three separate Locations, one per ring, placed at eye height and 0.66 and 1.33
                // blocks below it.
                Location location1 = p.getEyeLocation();
                Location location2 = p.getEyeLocation();
                Location location3 = p.getEyeLocation();

                int particles = 50; // AMOUNT OF PARTICLES IN CIRCLE
                float radius = 0.7F; // RADIUS OF CIRCLE

                for (int i = 0; i < particles; i++) {
                    double angle, x, z;
                    // With 50 particles each step is 2π/50, about 7.2 degrees: i = 0 gives x =
                    // 0.7, z = 0, and i = 25 gives angle π, x = -0.7, z = 0.
                    angle = 2 * Math.PI * i / particles;
                    x = Math.cos(angle) * radius;
                    z = Math.sin(angle) * radius;
                    // add changes the Location in place, which is why the matching subtract below
                    // is needed before the next point.
                    location1.add(x, 0, z);
                    location2.add(x, -0.66, z);
                    location3.add(x, -1.33, z);


                    // Arguments are particle type, long-distance flag, position, x/y/z offsets,
                    // speed, count of 5 and an empty data array.
                    PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) location1.getX(), (float) location1.getY(), (float) location1.getZ(), 0, 0, 0, 0, 5, new int[0]);
                    PacketPlayOutWorldParticles packet2 = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) location2.getX(), (float) location2.getY(), (float) location2.getZ(), 0, 0, 0, 0, 5, new int[0]);
                    PacketPlayOutWorldParticles packet3 = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) location3.getX(), (float) location3.getY(), (float) location3.getZ(), 0, 0, 0, 0, 5, new int[0]);


                    // Subtracting the same offsets, including the negative y values, puts each
                    // Location back at its starting point; without this the offsets would pile up
                    // and the ring would drift.
                    location1.subtract(x, 0, z);
                    location2.subtract(x, -0.66, z);
                    location3.subtract(x, -1.33, z);
                    // Each point sends three packets to every online player, so one fortune
                    // display costs each viewer 150 packets.
                    for (org.bukkit.entity.Player onlineplayer : Bukkit.getOnlinePlayers()) {
                        ((CraftPlayer) onlineplayer).getHandle().playerConnection.sendPacket(packet);
                        ((CraftPlayer) onlineplayer).getHandle().playerConnection.sendPacket(packet2);
                        ((CraftPlayer) onlineplayer).getHandle().playerConnection.sendPacket(packet3);
                    }
                }
            }
        } else if(plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("fire")) {
            Location l1 = p.getEyeLocation();
            // Steps 5 degrees (π/36 radians) per point, giving about 72 points around the circle.
            for(double angle = 0; angle < 2*Math.PI; angle += 5 * Math.PI / 180){
                double x = radius * Math.cos(angle);
                double z = radius * Math.sin(angle);
                l1.add(x, 0, z);
                // A speed of 0.1 lets the flames move instead of hanging still like the fortune
                // particles.
                PacketPlayOutWorldParticles packetFlame = new PacketPlayOutWorldParticles(EnumParticle.FLAME, true, (float) l1.getX(), (float) l1.getY(), (float) l1.getZ(), 0, 0, 0, 0.1f, 5, new int[0]);
                l1.subtract(x, 0, z);
                for(org.bukkit.entity.Player onlineplayers : Bukkit.getOnlinePlayers()){
                    ((CraftPlayer) onlineplayers).getHandle().playerConnection.sendPacket(packetFlame);
                }
            }
        } else if(plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("firework")) {
            Location l2 = p.getEyeLocation();
            for(double angle = 0; angle < 2*Math.PI; angle += 5 * Math.PI / 180){
                double x = radius * Math.cos(angle);
                double z = radius * Math.sin(angle);
                l2.add(x, 0, z);
                // An x offset of 1 lets the sparks spread along the x axis around each ring point.
                PacketPlayOutWorldParticles packetFireWork = new PacketPlayOutWorldParticles(EnumParticle.FIREWORKS_SPARK, true, (float) l2.getX(), (float) l2.getY(), (float) l2.getZ(), 1, 0, 0, 0, 5, new int[0]);
                l2.subtract(x, 0, z);
                for(org.bukkit.entity.Player onlineplayers : Bukkit.getOnlinePlayers()){
                    ((CraftPlayer) onlineplayers).getHandle().playerConnection.sendPacket(packetFireWork);
                }
            }
        } else if(plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("EXPLOSION")) {
            Location l3 = p.getEyeLocation();
            for(double angle = 0; angle < 2*Math.PI; angle += 5 * Math.PI / 180){
                double x = radius * Math.cos(angle);
                double z = radius * Math.sin(angle);
                l3.add(x, 0, z);
                PacketPlayOutWorldParticles packetExplosion = new PacketPlayOutWorldParticles(EnumParticle.EXPLOSION_HUGE, true, (float) l3.getX(), (float) l3.getY(), (float) l3.getZ(), 0, 0, 0, 0.1f, 5, new int[0]);
                for(org.bukkit.entity.Player onlineplayers : Bukkit.getOnlinePlayers()) {
                    ((CraftPlayer) onlineplayers).getHandle().playerConnection.sendPacket(packetExplosion);
                }
                // The subtract comes after sending here, which is harmless since the packet
                // already copied the coordinates as floats.
                l3.subtract(x, 0, z);
            }
        } else if(plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("COLORS")) {
            Location location1 = p.getEyeLocation();
            Location location2 = p.getEyeLocation();
            Location location3 = p.getEyeLocation();

            int particles = 50; // AMOUNT OF PARTICLES IN CIRCLE
            float radius = 0.7F; // RADIUS OF CIRCLE

            for (int i = 0; i < particles; i++) {
                double angle, x, z;
                angle = 2 * Math.PI * i / particles;
                x = Math.cos(angle) * radius;
                z = Math.sin(angle) * radius;
                location1.add(x, 0, z);
                location2.add(x, -0.66, z);
                location3.add(x, -1.33, z);


                // The offsets take the point's own z and x values, so they change around the ring,
                // each within -0.7 to 0.7.
                PacketPlayOutWorldParticles packetColors = new PacketPlayOutWorldParticles(EnumParticle.REDSTONE, true, (float) location1.getX(), (float) location1.getY(), (float) location1.getZ(), (float) z, 0, (float) x, 0, 5, new int[0]);
                PacketPlayOutWorldParticles packetColors2 = new PacketPlayOutWorldParticles(EnumParticle.REDSTONE, true, (float) location2.getX(), (float) location2.getY(), (float) location2.getZ(), (float) z, 0, (float) x, 0, 5, new int[0]);
                PacketPlayOutWorldParticles packetColors3 = new PacketPlayOutWorldParticles(EnumParticle.REDSTONE, true, (float) location3.getX(), (float) location3.getY(), (float) location3.getZ(), (float) z, 0, (float) x, 0, 5, new int[0]);


                location1.subtract(x, 0, z);
                location2.subtract(x, -0.66, z);
                location3.subtract(x, -1.33, z);
                for (org.bukkit.entity.Player onlineplayer : Bukkit.getOnlinePlayers()) {
                    ((CraftPlayer) onlineplayer).getHandle().playerConnection.sendPacket(packetColors);
                    ((CraftPlayer) onlineplayer).getHandle().playerConnection.sendPacket(packetColors2);
                    ((CraftPlayer) onlineplayer).getHandle().playerConnection.sendPacket(packetColors3);
                }
            }
        }
        // Runs after the whole chain whatever it matched; putting the literal first makes
        // equalsIgnoreCase return false when the stored value is null, and the single & evaluates
        // the version check every time.
        if("DRAGONBREATH".equalsIgnoreCase(plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType")) & Bukkit.getServer().getVersion().contains("1.8")) {
            String compatibility = plugin.getMessages().getString("BelriVel.Messages.ParticleNotCompatible");
            p.sendMessage(compatibility);
            // Storing an empty string keeps the key, so on later joins no reminder is sent and no
            // branch matches.
            plugin.getPlayers().set("BelriVel.Players." + p.getName() + ".ParticleType", "");
        }
    }
}
