/*
 * Draws a join effect around a player on the v1_8_R1 build by building raw
 * PacketPlayOutWorldParticles packets and sending each one to every online player through their
 * CraftPlayer connection. The effect is chosen from the player's ParticleType entry in the
 * plugin's players file. Each ring reuses one eye Location: an offset is added, the coordinates
 * are copied into a packet as floats, and the same offset is subtracted. After that choice, a
 * stored DRAGONBREATH is cleared on 1.8 servers with a message.
 */
package me.BelriVel.Versions.v1_8;

import me.BelriVel.Main;
import me.BelriVel.Particles;

import net.minecraft.server.v1_8_R1.EnumParticle;
import net.minecraft.server.v1_8_R1.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;

public class v1_8 implements Particles {
	
	private final Main plugin;

	/**
	 * The ring radius of the fire, firework and explosion branches; fortune and colors declare
	 * their own 0.7.
	 */
	double radius = 0.7;
	public v1_8(Main plugin) {
		this.plugin = plugin;
		
	}
	
	
	/**
	 * Picks an effect by the player's stored ParticleType, compared without case. With no entry
	 * the player only gets a reminder, and only fortune checks belrivel.particlesonjoin.
	 */
	@Override
	public void ParticleVersionHandler(PlayerJoinEvent e) {
		   Player p = e.getPlayer();
		
		
			// With no entry, only the reminder goes out; the DRAGONBREATH check at the end still
			// runs, but finds null and does nothing.
			if (!plugin.getPlayers().contains("BelriVel.Players." + p.getName() + ".ParticleType"))  {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.ParticleReminder")));
			
			
		} else if (plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType").equalsIgnoreCase("fortune")) {
			// Without the permission, fortune draws nothing and sends no message.
			if (p.hasPermission("belrivel.particlesonjoin")) {
			Location location1 = p.getEyeLocation();
			Location location2 = p.getEyeLocation();
			Location location3 = p.getEyeLocation();

			int particles = 50; // Amount of particles in circle
			float radius = 0.7F; // Radius of the circle
			
			// Fifty evenly spaced points: i=0 gives angle 0, so x=0.7 and z=0; i=12 gives 2π·12/50
			// ≈ 1.508 rad, so x ≈ 0.044 and z ≈ 0.699.
			for (int i = 0; i < particles; i++) {
			    double angle, x, z;
			    angle = 2 * Math.PI * i / particles;
			    x = Math.cos(angle) * radius;
			    z = Math.sin(angle) * radius;
			   
			  // Three stacked rings, at eye height and 0.66 and 1.33 below it. Location.add
			  // changes the object in place, so the matching subtract below is what keeps every
			  // point centred on the eye instead of drifting.
			  location1.add(x, 0, z);
			  location2.add(x, -0.66, z);
			  location3.add(x, -1.33, z);
			  // After the coordinates come the x, y and z offsets, the speed and a count of 5; all
			  // are zero here, so the points sit exactly on the ring.
			  PacketPlayOutWorldParticles packet =  new PacketPlayOutWorldParticles( EnumParticle.VILLAGER_HAPPY, true,  (float) location1.getX(), (float) location1.getY(), (float) location1.getZ(), 0, 0, 0, 0, 5 );
			  PacketPlayOutWorldParticles packet2 =  new PacketPlayOutWorldParticles( EnumParticle.VILLAGER_HAPPY, true,  (float) location2.getX(), (float) location2.getY(), (float) location2.getZ(), 0, 0, 0, 0, 5 );
			  PacketPlayOutWorldParticles packet3 =  new PacketPlayOutWorldParticles( EnumParticle.VILLAGER_HAPPY, true,  (float) location3.getX(), (float) location3.getY(), (float) location3.getZ(), 0, 0, 0, 0, 5 );

			  location1.subtract(x, 0, z);
			  location2.subtract(x, -0.66, z);
			  location3.subtract(x, -1.33, z);

			  // Every online player gets the three packets, not only the one who joined.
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
		// Steps 5 degrees at a time in radians, giving close to 72 points per ring, each sent as
		// soon as it is built.
		for (double angle = 0;  angle < 2 * Math.PI; angle += 5 * Math.PI / 180) {
			double x = radius * Math.cos(angle);
			double z = radius * Math.sin(angle);
			 l1.add(x, 0, z);
			 // FLAME packets have no offset and a speed of 0.1.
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
			
			 // Here the x offset is 1 and the speed is 0.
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
			
			// Unlike fire and firework, the packet is sent before the subtract; its coordinates
			// are already copied in, so the order does not change the result.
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
		   // The offset fields take the point's own z and x, so they change around the ring; at
		   // i=0 they are 0 and 0.7.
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
	 
	// Runs after the chain, whatever branch matched. Putting the constant first makes a null entry
	// compare as false. On a server whose version string contains 1.8, the entry is replaced with
	// an empty string, which no branch matches afterwards.
	if ("DRAGONBREATH".equalsIgnoreCase(plugin.getPlayers().getString("BelriVel.Players." + p.getName() + ".ParticleType")) & Bukkit.getServer().getVersion().contains("1.8")){
		String compatibility = plugin.getMessages().getString("BelriVel.Messages.ParticleNotCompatible");
		// Sent as stored, without the '&' translation the reminder gets.
		p.sendMessage(compatibility);
		plugin.getPlayers().set("BelriVel.Players." + p.getName() + ".ParticleType", "");
	}
	
	
	
}
	
	
	
	
}
