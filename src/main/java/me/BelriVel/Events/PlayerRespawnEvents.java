/*
 * Chooses where a player respawns and, for a player in PvP, restarts them with PvP gear and a
 * timed invincibility display. A player listed in PlayerInteractEvents.pvpPlayers, while PvP
 * regions are enabled, goes to a random spawn of the region that their entry in
 * PlayerInteractEvents.items points to through its Teleport key. Anyone else goes to the lobby
 * spawn. Both paths write the world, coordinates and angles onto the event's respawn location
 * instead of teleporting, and the PvP path then starts the glow and countdown in runnable.
 */
package me.BelriVel.Events;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.BelriVel.Main;
import me.BelriVel.Players;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitScheduler;

public class PlayerRespawnEvents implements Listener {

	private final Main plugin;
	private final PlayerInteractEvents pie;
	/**
	 * Holds the seconds most recently read from config by runnable; each countdown copies this
	 * value when it starts.
	 */
	private int Invincibility;
	/**
	 * The player respawning now; runnable gets it as its own, so each countdown stays with its
	 * player.
	 */
	Player p;


	public PlayerRespawnEvents(Main plugin, PlayerInteractEvents pie) {
		this.plugin = plugin;
		this.pie = pie;

	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {

		// The item the player entered the PvP with names the region; a player outside the PvP
		// gets the lobby spawn.
		String RegionPvP = PlayerInteractEvents.items.get(e.getPlayer().getUniqueId());

		
		// Stored in the shared field, so it is overwritten on every respawn.
		p = e.getPlayer();
		
	
		if (PlayerInteractEvents.pvpPlayers.contains(p.getUniqueId())
				&& plugin.getConfig().getString("BelriVel.PvPRegions.enable").contains("true")) {

			// Spawn names are the child keys of Regions.<Teleport>.Spawns, where Teleport is read
			// from Item.<RegionPvP>.Teleport. At least one key must exist, because with none
			// nextInt(0) throws.
			List<String> list = new ArrayList<String>(plugin.getConfig()
					.getConfigurationSection("BelriVel.PvPRegions.Regions."
							+ plugin.getConfig()
									.getString("BelriVel.PvPRegions.Item." + RegionPvP + ".Teleport")
					+ ".Spawns").getKeys(false));

			Random random = new Random();

			// A uniform pick. With keys 1, 2 and 3, nextInt(3) returning 1 selects key 2, whose
			// world, x, y, z, yaw and pitch are read below.
			String randomspawn = list.get(random.nextInt(list.size()));

			World world = plugin.getServer().getWorld(plugin.getConfig()
					.getString("BelriVel.PvPRegions.Regions."+ plugin.getConfig()
									.getString("BelriVel.PvPRegions.Item." + RegionPvP + ".Teleport") 
					+".Spawns."+ randomspawn +".world"));

			double x = Double.valueOf(plugin.getConfig()
					.getString("BelriVel.PvPRegions.Regions."+ plugin.getConfig()
					.getString("BelriVel.PvPRegions.Item." + RegionPvP + ".Teleport")
					+".Spawns."+randomspawn+".x"));

			double y = Double.valueOf(plugin.getConfig()
					.getString("BelriVel.PvPRegions.Regions."+ plugin.getConfig()
					.getString("BelriVel.PvPRegions.Item." + RegionPvP 
							+ ".Teleport")+".Spawns."+randomspawn+".y"));
			
			double z = Double.valueOf(plugin.getConfig()
					.getString("BelriVel.PvPRegions.Regions."+ plugin.getConfig()
					.getString("BelriVel.PvPRegions.Item." + RegionPvP + ".Teleport")
					+".Spawns."+randomspawn+".z"));

			float yaw = Float.valueOf(plugin.getConfig()
					.getString("BelriVel.PvPRegions.Regions."+ plugin.getConfig()
					.getString("BelriVel.PvPRegions.Item." + RegionPvP + ".Teleport")
					+".Spawns."+randomspawn+".yaw"));

			float pitch = Float.valueOf(plugin.getConfig()
					.getString("BelriVel.PvPRegions.Regions."+plugin.getConfig()
					.getString("BelriVel.PvPRegions.Item." + RegionPvP + ".Teleport")
					+".Spawns."+randomspawn+".pitch"));
			
			// Armour, the PvP inventory and the region item are given here, before the respawn
			// position is set.
			Players players = new Players(plugin);

			players.setArmor(p);
			players.InventoryPvP(p);
			pie.pvpItem(p);

			e.getRespawnLocation().setPitch(pitch);

			e.getRespawnLocation().setYaw(yaw);

			e.getRespawnLocation().setWorld(world);

			e.getRespawnLocation().setZ(z);

			e.getRespawnLocation().setY(y);

			e.getRespawnLocation().setX(x);
			runnable(p);

		} else {

			// Uses the same lobby spawn keys as on join, and again only x is checked for presence.
			if (plugin.getConfig().contains("BelriVel.Spawn.x")) {

				double x = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.x"));
				double y = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.y"));
				double z = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.z"));
				float yaw = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.yaw"));
				float pitch = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.pitch"));

				World world = plugin.getServer()
						.getWorld(plugin.getConfig().getString("BelriVel.Spawn.world"));

		

				e.getRespawnLocation().setPitch(pitch);

				e.getRespawnLocation().setYaw(yaw);

				e.getRespawnLocation().setWorld(world);

				e.getRespawnLocation().setZ(z);

				e.getRespawnLocation().setY(y);

				e.getRespawnLocation().setX(x);

			} else {

				if (p.isOp()) {
					p.sendMessage(plugin.nombre + ChatColor.DARK_RED + " The spawn no has been placed");
				}
			}
		}
	}

	/**
	 * The glow lasts the configured seconds converted to ticks: 5 seconds gives 100 ticks at
	 * amplifier 2. A delay of 0 runs the effect on the next server tick rather than immediately.
	 */
	public void runnable(final Player p) {

		Invincibility = plugin.getConfig().getInt("BelriVel.PvPRegions.Invincibility");

		final int glowing = Invincibility * 20;

		BukkitScheduler sc = Bukkit.getServer().getScheduler();
		sc.scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {

				p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, glowing, 2));

			}
		}, 0);

		// Runs every 20 ticks (one second) with no delay: it shows its own count and then
		// decrements it, so a value of 5 shows 5, 4, 3, 2, 1 and the sixth run cancels the task.
		new BukkitRunnable() {
			// Copied when the task is created, so a later respawn that rereads the field leaves
			// this running count unchanged.
			int Invincibility = PlayerRespawnEvents.this.Invincibility;
			public void run() {
				if (Invincibility == 0) {
					
					cancel();

				} else {

					// The fade-in, stay and fade-out times are 20 ticks each.
					TitleAPI.sendSubtitle(p, 20, 20, 20,
							ChatColor.translateAlternateColorCodes('&',
									plugin.getMessages().getString("BelriVel.Messages.CooldownTitle")));
					// The title is the configured colour prefix followed by the remaining count.
					TitleAPI.sendTitle(p, 20, 20, 20, ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("BelriVel.PvPRegions.InvincibilityColor") + Invincibility));
					Invincibility--;
				}
			}
		}.runTaskTimer(plugin, 0L, 20l);
	}
}
