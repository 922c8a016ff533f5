/*
 * Contract for a handler given a player's join event.
 */
package me.BelriVel;

import org.bukkit.event.player.PlayerJoinEvent;

public interface Particles {
	void ParticleVersionHandler(PlayerJoinEvent e);
}
