package me.BelriVel.Events;

import me.BelriVel.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffectType;

public class EntityDamageByEntityEvents implements Listener {
	private final Main plugin;
	public EntityDamageByEntityEvents(Main plugin) {
		this.plugin = plugin;
	}
		// Runs before antiDamage, which would cancel the hit first, and leaves damage another
		// plugin already cancelled as it is.
		@EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
		public void PlayerDamagePlayer(EntityDamageByEntityEvent e) {
		    final Entity entity = e.getEntity();
		    final Entity damager = e.getDamager();
		    
		    // Glowing marks a player victim as invincible.
		    if(entity instanceof Player && ((Player) entity).hasPotionEffect(PotionEffectType.GLOWING))
		    {
		    		// Fills %player_damager% and %player_damaged% in the message.
		    		damager.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("BelriVel.Messages.PlayerInvincibility").replace("%player_damager%", damager.getName()).replace("%player_damaged%", entity.getName())));
		    	    e.setCancelled(true);
		    }else {
		    	e.setCancelled(false);
		    }
		    
		    
		  }
	}
