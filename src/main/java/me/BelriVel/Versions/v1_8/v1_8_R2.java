/*
 * Shows a particle ring around a joining player on the v1_8_R2 build, using that build's NMS
 * packet and CraftPlayer classes. The player's ParticleType entry in the players file selects
 * fortune, fire, firework, explosion or colors; each branch builds a PacketPlayOutWorldParticles
 * per ring point and sends it straight to every online player's connection. Points come from one
 * eye Location shifted by an offset and shifted back, so the same object serves the whole ring. A
 * DRAGONBREATH entry is reset on 1.8 servers after the player is told.
 */
package me.BelriVel.Versions.v1_8;

import me.BelriVel.Main;
import me.BelriVel.Particles;

import net.minecraft.server.v1_8_R2.EnumParticle;
import net.minecraft.server.v1_8_R2.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;

public class v1_8_R2 implements Particles {

	private final Main plugin;

	/**
	 * The ring radius. Only fire, firework and explosion read it, while fortune and colors use a
	 * local 0.7.
	 */
	double radius = 0.7;
	public v1_8_R2(Main plugin) {
		this.plugin = plugin;
		
	}
	
	
	/**
	 * Dispatches on the stored ParticleType without case. A player with no entry only gets the
	 * reminder, and only fortune requires belrivel.particlesonjoin.
	 */
	@Override
	public void ParticleVersionHandler(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		
		// A player with no entry sees only the reminder; the later DRAGONBREATH test reads null
		// and is skipped.
		if (!plugin.getPlayers().contains("BelriVel.Players." + p.getName() + ".ParticleType"))  {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.ParticleReminder")));
		
		
	} else if (plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("fortune")) {
		// Players without this permission get no fortune effect and no message.
		if (p.hasPermission("belrivel.particlesonjoin")) {
		Location location1 = p.getEyeLocation();
		Location location2 = p.getEyeLocation();
		Location location3 = p.getEyeLocation();

		int particles = 50; // Amount of particles in circle
		float radius = 0.7F; // Radius of the circle
		
		// Angle is 2π·i/50, so i=25 gives π: x = −0.7 and z ≈ 0, the point opposite the start.
		for (int i = 0; i < particles; i++) {
		    double angle, x, z;
		    angle = 2 * Math.PI * i / particles;
		    x = Math.cos(angle) * radius;
		    z = Math.sin(angle) * radius;
		   
		  // Rings sit at eye height and 0.66 and 1.33 below. Since add mutates the Location, the
		  // subtract lines are needed to return to the centre before the next point.
		  location1.add(x, 0, z);
		  location2.add(x, -0.66, z);
		  location3.add(x, -1.33, z);
		  // Zero offsets, speed and a count of 5 place the particles right on the ring point.
		  PacketPlayOutWorldParticles packet =  new PacketPlayOutWorldParticles( EnumParticle.VILLAGER_HAPPY, true,  (float) location1.getX(), (float) location1.getY(), (float) location1.getZ(), 0, 0, 0, 0, 5 );
		  PacketPlayOutWorldParticles packet2 =  new PacketPlayOutWorldParticles( EnumParticle.VILLAGER_HAPPY, true,  (float) location2.getX(), (float) location2.getY(), (float) location2.getZ(), 0, 0, 0, 0, 5 );
		  PacketPlayOutWorldParticles packet3 =  new PacketPlayOutWorldParticles( EnumParticle.VILLAGER_HAPPY, true,  (float) location3.getX(), (float) location3.getY(), (float) location3.getZ(), 0, 0, 0, 0, 5 );

		  location1.subtract(x, 0, z);
		  location2.subtract(x, -0.66, z);
		  location3.subtract(x, -1.33, z);

		  // All three packets reach every online player.
		  for (Player onlineplayer : Bukkit.getOnlinePlayers()) {
             (( CraftPlayer ) onlineplayer ).getHandle().playerConnection.sendPacket(packet);
             (( CraftPlayer ) onlineplayer ).getHandle().playerConnection.sendPacket(packet2);
             (( CraftPlayer ) onlineplayer ).getHandle().playerConnection.sendPacket(packet3);
		  }

		}	
		
	 } 
	}
	
else if (plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("fire")) {
	Location l1 = p.getEyeLocation();
	// A 5-degree step in radians gives close to 72 points, each sent straight after it is built.
	for (double angle = 0;  angle < 2 * Math.PI; angle += 5 * Math.PI / 180) {
		double x = radius * Math.cos(angle);
		double z = radius * Math.sin(angle);
		 l1.add(x, 0, z);
		 // FLAME with zero offsets and speed 0.1.
		 PacketPlayOutWorldParticles packetFlame =  new PacketPlayOutWorldParticles( EnumParticle.FLAME, true,  (float) l1.getX(), (float) l1.getY(), (float) l1.getZ(), 0, 0, 0, 0.1f, 5 );
		 
		 
		 
		 l1.subtract(x, 0, z);
		 
		 for (Player onlineplayers : Bukkit.getOnlinePlayers()) {
			 (( CraftPlayer) onlineplayers).getHandle().playerConnection.sendPacket(packetFlame);
		 }
		 
		
		
		 
		
	}
}
 else if (plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("firework")) {
	
	Location l2 = p.getEyeLocation();
	for (double angle = 0;  angle < 2 * Math.PI; angle += 5 * Math.PI / 180) {
		double x = radius * Math.cos(angle);
		double z = radius * Math.sin(angle);
		l2.add(x, 0, z);
		
		 // The x offset is 1 here, with speed 0.
		 PacketPlayOutWorldParticles packetFireWork =  new PacketPlayOutWorldParticles( EnumParticle.FIREWORKS_SPARK, true,  (float) l2.getX(), (float) l2.getY(), (float) l2.getZ(), 1, 0, 0, 0, 5 );
		 
		 l2.subtract(x, 0, z);
		 
		 for (Player onlineplayers : Bukkit.getOnlinePlayers()) {
			 (( CraftPlayer) onlineplayers).getHandle().playerConnection.sendPacket(packetFireWork);
		 }
		
	}
		   
	      }
 
 else if (plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("EXPLOSION")) {
	 Location l3 = p.getEyeLocation();
	 
	 for (double angle = 0;  angle < 2 * Math.PI; angle += 5 * Math.PI / 180) {
		 double x = radius * Math.cos(angle);
		 double z = radius * Math.sin(angle);
		 l3.add(x, 0, z);
		 
		 // Sent before the subtract; the packet already holds copied coordinates, so this ordering
		 // has the same effect as the other rings.
		 PacketPlayOutWorldParticles packetExplosion =  new PacketPlayOutWorldParticles( EnumParticle.EXPLOSION_HUGE, true,  (float) l3.getX(), (float) l3.getY(), (float) l3.getZ(), 0, 0, 0, 0.1f, 5 );
		 
		 for (Player onlineplayers : Bukkit.getOnlinePlayers()) {
			 (( CraftPlayer) onlineplayers).getHandle().playerConnection.sendPacket(packetExplosion);
		 
		 }
		 l3.subtract(x, 0, z);
      }
      
      
       
}
 else if (plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("COLORS")) {
	 Location location1 = p.getEyeLocation();
	 Location location2 = p.getEyeLocation();
	 Location location3 = p.getEyeLocation();

	 int particles = 50; // Amount of particles in circle
	 float radius = 0.7F; // Radius of the circle
	 
	 for (int i = 0; i < particles; i++) {
	     double angle, x, z;
	     angle = 2 * Math.PI * i / particles;
	     x = Math.cos(angle) * radius;
	     z = Math.sin(angle) * radius;
	    
	   location1.add(x, 0, z);
	   location2.add(x, -0.66, z);
	   location3.add(x, -1.33, z);
	   // The point's z and x fill the x and z offset fields, so they vary by angle; at i=25 they
	   // are about 0 and −0.7.
	   PacketPlayOutWorldParticles packetColors =  new PacketPlayOutWorldParticles( EnumParticle.REDSTONE, true,  (float) location1.getX(), (float) location1.getY(), (float) location1.getZ(), (float) z, 0, (float) x, 0, 5 );
	   PacketPlayOutWorldParticles packetColors2 =  new PacketPlayOutWorldParticles( EnumParticle.REDSTONE, true,  (float) location2.getX(), (float) location2.getY(), (float) location2.getZ(), (float) z, 0, (float) x, 0, 5 );
	   PacketPlayOutWorldParticles packetColors3 =  new PacketPlayOutWorldParticles( EnumParticle.REDSTONE, true,  (float) location3.getX(), (float) location3.getY(), (float) location3.getZ(), (float) z, 0, (float) x, 0, 5 );

	   location1.subtract(x, 0, z);
	   location2.subtract(x, -0.66, z);
	   location3.subtract(x, -1.33, z);

	   for (Player onlineplayer : Bukkit.getOnlinePlayers()) {
          (( CraftPlayer ) onlineplayer ).getHandle().playerConnection.sendPacket(packetColors);
          (( CraftPlayer ) onlineplayer ).getHandle().playerConnection.sendPacket(packetColors2);
          (( CraftPlayer ) onlineplayer ).getHandle().playerConnection.sendPacket(packetColors3);
	   }

	 }
	 
	 
}
 
// Evaluated after the chain for every player. The constant comes first so a null entry gives
// false. When the server version contains 1.8, the entry becomes an empty string that later joins
// will not match.
if ("DRAGONBREATH".equalsIgnoreCase(plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType")) & Bukkit.getServer().getVersion().contains("1.8")){
	String compatibility = plugin.getMessages().getString("BelriVel.Messages.ParticleNotCompatible");
	// The message is sent without '&' color translation.
	p.sendMessage(compatibility);
	plugin.getPlayers().set("BelriVel.Players." + p.getName() + ".ParticleType", "");
}
 
 
 
}
	
	
	
	
}
