/*
 * Handles the plugin's main command for players and the console, all behind belrivel.command. No
 * arguments prints the CommandHelp lines; 'reload' needs belrivel.reload and calls
 * reloadCustomConfig then reloadConfig; 'setspawn' needs a player with belrivel.setspawn and saves
 * that player's position under BelriVel.Spawn. Any other first argument gets the CommandErrorUsage
 * message.
 */
package me.BelriVel;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class PrincipalCommand implements CommandExecutor {
    
    private final Main plugin;

    public PrincipalCommand(Main plugin) {
        this.plugin = plugin;
    }
    
    public boolean onCommand(CommandSender sender, Command cmnd, String string, String[] args) {
    	
    	// Both messages are read on every call, even on paths that never send them.
    	List<String> messagehelp = plugin.getMessages().getStringList("BelriVel.Messages.CommandHelp");
    	String messageerror = plugin.getMessages().getString("BelriVel.Messages.CommandErrorUsage");
    	
        // Other sender types, such as command blocks, get no reply and fall through to return
        // false.
        if ((sender instanceof Player) || (sender instanceof ConsoleCommandSender)){
        	if (sender.hasPermission("belrivel.command")) {
        		if(args.length == 0){
        			for(int i = 0; i < messagehelp.size(); i++){
        				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', messagehelp.get(i)));
        			}
        			return true;
        		}else{
        			if (args[0].equalsIgnoreCase("reload")) {
        				if(sender.hasPermission("belrivel.reload")){
        					// The confirmation is sent before the reload runs.
        					sender.sendMessage(plugin.nombre + ChatColor.YELLOW + " Config Reloaded!");
        					plugin.reloadCustomConfig();
        					plugin.reloadConfig();
        				}else{
    						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.NoCommandPermission")));
    					}
        				return true;
        			}else if (args[0].equalsIgnoreCase("setspawn")) {
        				// The notice goes to the server console, then control reaches return
        				// false.
        				if (!(sender instanceof Player)) {
        					Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "Only players can execute this command!");
        				}else{
        					if(sender.hasPermission("belrivel.setspawn")){
        						Player p = (Player) sender;
	        					Location lo = p.getLocation();
	        					double x = lo.getX();
	        					double y = lo.getY();
	        					double z = lo.getZ();
	        					float yaw = lo.getYaw();
	        					float pitch = lo.getPitch();
	        					String mundo = lo.getWorld().getName();
	        					// Stored as six separate keys; the coordinates are doubles, yaw
	        					// and pitch floats.
	        					plugin.getConfig().set("BelriVel.Spawn." + "world", mundo);
	        					plugin.getConfig().set("BelriVel.Spawn." + "x", x);
	        					plugin.getConfig().set("BelriVel.Spawn." + "y", y);
	        					plugin.getConfig().set("BelriVel.Spawn." + "z", z);
	        					plugin.getConfig().set("BelriVel.Spawn." + "yaw", yaw);
	        					plugin.getConfig().set("BelriVel.Spawn." + "pitch", pitch);
	        					p.sendMessage(plugin.nombre + ChatColor.GREEN + " Spawn has been seted correctly");
	        					// set only changes the config in memory; saveConfig writes it to
	        					// disk.
	        					plugin.saveConfig();
	        					return true;
	        				}else{
        						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.NoCommandPermission")));
        					}
        				}
        			}else{
        				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', messageerror));
        			}
        		}
        	}
        }
    	// Bukkit shows the command's usage text on false, reached after a console setspawn, a
    	// missing belrivel.setspawn, an unknown subcommand, or a missing belrivel.command.
    	return false;
    }
}
