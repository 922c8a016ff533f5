/*
 * Runs the PvP region command for players only, behind belrivel.pvp. 'createpvp <name>' turns the
 * player's stored selection corners into a WorldGuard cuboid region in their world, makes the
 * player owner, allows PvP, and writes a config skeleton for that name under
 * BelriVel.PvPRegions.Regions and .Item. 'setspawn <region> <spawn>' stores the player's position
 * as a named spawn, but only under a region name already present in that config. Both subcommands
 * persist with saveConfig, and replies come from the plugin's messages file.
 */
package me.BelriVel;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.BelriVel.Events.SelectionEvents;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the PvP region command. Selection corners come from the SelectionEvents maps, keyed by
 * the player's UUID.
 */
public class Regions implements CommandExecutor{
	
    private final Main plugin;

    public Regions(Main plugin) {
        this.plugin = plugin;
    }
		
	/**
	 * Returns true after a finished subcommand or a known error reply; false after the console
	 * check, a missing permission, a missing name or an unknown subcommand, letting Bukkit show
	 * the usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String string, String[] args) {
		// A non-player sender gets no reply itself; the notice goes to the server console.
		if(!(sender instanceof Player)){
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Only players can execute this command");
		}else{
		Player p = (Player) sender;
			// Looked up before any argument check; either corner is null if the player has not set
			// it.
			BlockVector min = SelectionEvents.minCorners.get(p.getUniqueId());
			BlockVector max = SelectionEvents.maxCorners.get(p.getUniqueId());
		 // belrivel.pvp gates every subcommand, and createpvp additionally needs
		 // belrivel.pvp.createpvp.
		 if (p.hasPermission("belrivel.pvp")) {
			  if(args.length == 0){
				  p.sendMessage(plugin.nombre + ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.IncorrectRegionCommandUsage")));
			  }else if(args[0].equalsIgnoreCase("createpvp")){
				  if(p.hasPermission("belrivel.pvp.createpvp")){
					  if(args.length == 1){
						  p.sendMessage(plugin.nombre + ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.IncorrectRegionCommandUsage")));
					  }else if(min == null || max == null){
						  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.NullSelection")));
						  return true;
					  }else{
						  // The typed name becomes both the WorldGuard region ID and the config
						  // key below.
						  ProtectedRegion region = new ProtectedCuboidRegion(args[1], min, max);
						  WorldGuardPlugin.inst().getRegionManager(p.getWorld()).addRegion(region);
						  // Owner and PvP flag are set on the region object after it has been
						  // handed to the region manager.
						  region.getOwners().addPlayer(p.getName());
						  region.setFlag(DefaultFlag.PVP, StateFlag.State.ALLOW);
						  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.ArenaPvPCreated")));
	        			  // createSection only builds empty sections in memory; Point-1 and
	        			  // Point-2 are then overwritten by the strings below, while Spawns stays
	        			  // empty for setspawn to fill.
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Regions." + args[1]);
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Regions." + args[1] + ".Point-1");
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Regions." + args[1] + ".Point-2");
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Regions." + args[1] + ".Spawns");
	        			  // Point-1 takes the max corner and Point-2 the min, each as 'x, y, z'
	        			  // text of the vector's double coordinates, e.g. max (10, 64, 20) is
	        			  // stored as '10.0, 64.0, 20.0'.
	        			  plugin.getConfig().set("BelriVel.PvPRegions.Regions." + args[1] + ".Point-1", max.getX()+ ", " + max.getY() + ", " + max.getZ());
	        			  plugin.getConfig().set("BelriVel.PvPRegions.Regions." + args[1] + ".Point-2", min.getX()+ ", " + min.getY() + ", " + min.getZ());
	        			  // ID, Cooldown, Slot and Enchantments.1.ID are replaced by the values
	        			  // set below; PvPDisabled, PvPEnabled and Level stay empty sections, and
	        			  // the level value goes to a separate LEVEL key because keys are
	        			  // case-sensitive.
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1]);
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1] + ".ID");
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1] + ".Cooldown");
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1] + ".Enchantments");
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1] + ".Enchantments." + 1);
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1] + ".Enchantments." + 1 + ".ID");
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1] + ".Enchantments." + 1 + ".PvPDisabled");
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1] + ".Enchantments." + 1 + ".PvPEnabled");
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1] + ".Enchantments." + 1 + ".Level");
	        			  plugin.getConfig().createSection("BelriVel.PvPRegions.Item." + args[1] + ".Slot");
	        			  // The default item values; Cooldown, LEVEL and Slot are numbers, as getInt
	        			  // reads them.
	        			  plugin.getConfig().set("BelriVel.PvPRegions.Item." + args[1] + ".ID", "IRON_SWORD");
	        			  plugin.getConfig().set("BelriVel.PvPRegions.Item." + args[1] + ".Cooldown", 10);
	        			  // ID and LEVEL go into the numbered entry 1 created above, Slot beside
	        			  // Enchantments.
	        			  plugin.getConfig().set("BelriVel.PvPRegions.Item." + args[1] + ".Enchantments." + 1 + ".ID", "DAMAGE_ALL");
	        			  plugin.getConfig().set("BelriVel.PvPRegions.Item." + args[1] + ".Enchantments." + 1 + ".LEVEL", 1);
	        			  plugin.getConfig().set("BelriVel.PvPRegions.Item." + args[1] + ".Slot", 9);
	        			  // Writes all the region and item entries to disk in one save.
	        			  plugin.saveConfig();
	        			  return true;
					  }
				  }else{
					  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.NoCommandPermission")));
				  }
			  }else if(args[0].equalsIgnoreCase("setspawn")){
				  // Only 'setspawn' given, with no region name.
				  if(args.length == 1){
					  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.UsageSetspawn")));
				  }else{
					  // BelriVel.PvPRegions must exist in the config, otherwise
					  // getConfigurationSection returns null and this throws.
					  if(plugin.getConfig().getConfigurationSection("BelriVel.PvPRegions").contains("Regions")){
						  // Permission and argument count are checked inside this loop, so an
						  // empty Regions section skips both and goes straight to the
						  // IncorrectRegion reply below.
						  for (String key : plugin.getConfig().getConfigurationSection("BelriVel.PvPRegions.Regions").getKeys(false)) {								
							  // Checked on the first iteration, so a player without
							  // belrivel.pvp.setspawn is refused before any name is compared.
							  if(!p.hasPermission("belrivel.pvp.setspawn")){
								  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.NoCommandPermission")));
								  return true;
							  }else if(args.length == 2){
		        				  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.UsageSetspawn")));
		        				  return true;
		        			  }else if(args[1].equalsIgnoreCase(key)){
			        			  // The spawn goes under the stored region's Spawns.<spawn>, so reusing
			        			  // a spawn name overwrites its position.
			        			  plugin.getConfig().set("BelriVel.PvPRegions.Regions." + key + ".Spawns." + args[2] + ".x", p.getLocation().getX());
			        			  plugin.getConfig().set("BelriVel.PvPRegions.Regions." + key + ".Spawns." + args[2] + ".y", p.getLocation().getY());
			        			  plugin.getConfig().set("BelriVel.PvPRegions.Regions." + key + ".Spawns." + args[2] + ".z", p.getLocation().getZ());
			        			  plugin.getConfig().set("BelriVel.PvPRegions.Regions." + key + ".Spawns." + args[2] + ".yaw", p.getLocation().getYaw());
			        			  plugin.getConfig().set("BelriVel.PvPRegions.Regions." + key + ".Spawns." + args[2] + ".pitch", p.getLocation().getPitch());
			        			  // The world is saved by name alongside the coordinates.
			        			  plugin.getConfig().set("BelriVel.PvPRegions.Regions." + key + ".Spawns." + args[2] + ".world", p.getWorld().getName());
		        				  plugin.saveConfig();
		        				  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.SpawnSeted")));
		        				  return true;
		        			  }
						  }
						  // no region matched the given name
						  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.IncorrectRegion")));
						  // Reached once every stored region has been compared and none matched
						  // args[1].
						  return true;
					  }else{
						  // BelriVel.PvPRegions has no Regions key, so no name can match.
						  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.IncorrectRegion")));
						  return true;
					  }
				  }
			  }else{
				  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.IncorrectRegionCommandUsage")));
			  }
		  }else{
			  p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.NoCommandPermission")));
		  }
		}
		return false;
	}
}
