/*
 * Cancels any damage dealt to a player who has the glowing effect. Other players' damage is set
 * uncancelled, and non-player entities are left alone.
 */
package me.BelriVel.Events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffectType;

public class EntityDamageEvents implements Listener{
	// Damage another plugin already cancelled stays cancelled.
	@EventHandler(ignoreCancelled = true)
	public void antiDamage(EntityDamageEvent e) {
		Entity en = e.getEntity();
		if(en instanceof Player) {
		if(((Player) en).hasPotionEffect(PotionEffectType.GLOWING)) {
		e.setCancelled(true);
		}else 
			e.setCancelled(false);
	}
	}
}
