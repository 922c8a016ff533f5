package me.BelriVel.Events;

import me.BelriVel.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffectType;

public class EntityDamageByEntityEvents implements Listener {
	private final Main plugin;
	public EntityDamageByEntityEvents(Main plugin) {
		this.plugin = plugin;
	}
		@EventHandler
		public void PlayerDamagePlayer(EntityDamageByEntityEvent e) {
		    final Entity entity = e.getEntity();
		    final Entity damager = e.getDamager();
		    
		    // The entity is cast to Player without a check. Glowing marks the victim as
		    // invincible.
		    if(((Player) entity).hasPotionEffect(PotionEffectType.GLOWING))
		    {
		    		// Fills %player_damager% and %player_damaged% in the message.
		    		damager.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("BelriVel.Messages.PlayerInvincibility").replace("%player_damager%", damager.getName()).replace("%player_damaged%", entity.getName())));
		    	    e.setCancelled(true);
		    }else {
		    	// Un-cancelling overrides a cancel set by an earlier listener.
		    	e.setCancelled(false);
		    }
		    
		    
		  }
	}
