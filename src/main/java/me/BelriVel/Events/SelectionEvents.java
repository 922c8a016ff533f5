/*
 * Lets a player with belrivel.pvp.createpvp pick two block corners with a diamond axe while
 * BelriVel.PvPRegions.enable contains "true". A left-click on a block sets corner one in
 * maxCorners, and a right-click sets corner two in minCorners, each keyed by player UUID and
 * confirmed in chat. Corners are named by click, not by size, so a "max" corner may have smaller
 * coordinates than the "min" one.
 */
package me.BelriVel.Events;

import com.sk89q.worldedit.BlockVector;

import java.util.HashMap;
import java.util.UUID;

import me.BelriVel.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SelectionEvents implements Listener {
	/**
	 * Coordinates of the last corners clicked through this listener by any player, unlike the
	 * per-UUID maps. They are whole block numbers held as doubles, so messages print e.g. 10.0.
	 */
	private double minX,minY,minZ,maxX,maxY,maxZ;
	private final Main plugin;
	public double getMinX() {
		return minX;
	}
	public double getMinY() {
		return minY;
	}
	public double getMinZ() {
		return minZ;
	}

	public double getMaxX() {
		return maxX;
	}

	public double getMaxY() {
		return maxY;
	}

	public double getMaxZ() {
		return maxZ;
	}
	public SelectionEvents(Main plugin) {
		this.plugin = plugin;
	}
	public BlockVector min, max;
	/**
	 * Static, so a player's selection can be read without this listener's instance; a new click
	 * replaces the earlier corner.
	 */
	public static HashMap<UUID, BlockVector> minCorners = new HashMap<>();
	public static HashMap<UUID, BlockVector> maxCorners = new HashMap<>();
	@EventHandler
	public void selection(final PlayerInteractEvent e) {
			final Player p = e.getPlayer();
			if(p.hasPermission("belrivel.pvp.createpvp") && this.plugin.getConfig().getString("BelriVel.PvPRegions.enable").contains("true")) {
			if(e.getAction() == Action.LEFT_CLICK_BLOCK && e.getItem() != null && e.getItem().getType() == Material.DIAMOND_AXE) {
				maxX = e.getClickedBlock().getLocation().getBlockX();
				maxY = e.getClickedBlock().getLocation().getBlockY();
				maxZ = e.getClickedBlock().getLocation().getBlockZ();
				maxCorners.put(p.getUniqueId(),BlockVector.toBlockPoint(maxX, maxY, maxZ));	
				p.sendMessage(ChatColor.YELLOW+"Selection Nº1 seted in "+maxX+", "+maxY+", "+maxZ+".");
			}
			
			 if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getItem() != null && e.getItem().getType() == Material.DIAMOND_AXE){
					minX = e.getClickedBlock().getLocation().getBlockX();
					minY = e.getClickedBlock().getLocation().getBlockY();
					minZ = e.getClickedBlock().getLocation().getBlockZ();

					minCorners.put(p.getUniqueId(),BlockVector.toBlockPoint(minX, minY, minZ));
					p.sendMessage(ChatColor.YELLOW+"Selection Nº2 seted in "+minX+", "+minY+", "+minZ+".");
			}
		}
	}
	
}
