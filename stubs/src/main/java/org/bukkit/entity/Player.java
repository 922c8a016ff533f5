/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Player here extends Entity directly, whereas Bukkit's Player extends HumanEntity, so
 * living-entity methods are not declared.
 */
public interface Player extends Entity {
	Location getEyeLocation();

	PlayerInventory getInventory();

	void updateInventory();

	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	boolean performCommand(String command);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ);

	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);

	void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra);

	boolean addPotionEffect(PotionEffect effect);

	boolean hasPotionEffect(PotionEffectType type);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);
}
