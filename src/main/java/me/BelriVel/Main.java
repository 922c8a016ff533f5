/*
 * Plugin entry point. onEnable starts the version-dependent hooks, writes a default config.yml if
 * none exists, prints a banner, starts the height check and the cooldowns, and binds four
 * commands. Last, it loads messages.yml, players.yml, inventory.yml and, optionally, two example
 * files under Inventory. These custom files load lazily: each getter calls reloadCustomConfig
 * while its field is null. That call loads all three files together, and the example files as well
 * when BelriVel.Example contains "true". saveYML writes the loaded configurations back to disk;
 * ParticlesCommand calls it after each change.
 */
package me.BelriVel;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import me.BelriVel.Events.PlayerInteractEvents;
import me.BelriVel.Inventory.InventoryCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private File messagesYML = null;
	private FileConfiguration messages = null;
	private File playersYML = null;
	private FileConfiguration players = null;
	private File inventoryYML = null;
	private FileConfiguration inventory = null;
	private File example = null;
	private File example2 = null;
	private FileConfiguration exampleConfig;
	private FileConfiguration example2Config;

	/**
	 * Field initializers run when the plugin object is constructed, before onEnable. nombre is the
	 * chat prefix that other classes such as HeightProhibited prepend to messages.
	 */
	PluginDescriptionFile descripcion = this.getDescription();
	public String nombre = ChatColor.AQUA + "[" + ChatColor.GREEN + "Lobby" + ChatColor.LIGHT_PURPLE + "Brain" + ChatColor.AQUA + "]";
	public String version = ChatColor.GOLD + descripcion.getVersion(); 
	public void onEnable() {
		PlayerInteractEvents pie = new PlayerInteractEvents(this);
		Hooks h = new Hooks(this, pie);
		// Hook runs before registerConfig. The tasks it schedules still read settings, because
		// getConfig loads config.yml with the jar's config.yml as defaults; registerConfig only
		// writes the file out.
		h.Hook();
		registerConfig();
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "| " + nombre + ChatColor.AQUA + " Has been enabled!");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|" + ChatColor.AQUA + " Author: PluginDev");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|" + ChatColor.AQUA + " Version: " + version);
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&e| &6&oThe best option for lobbys"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|" + ChatColor.GREEN +"           _      " + ChatColor.LIGHT_PURPLE + "   _____");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|" + ChatColor.GREEN + "\t" + "    / /      " + ChatColor.LIGHT_PURPLE+ " / __  " + "\\");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|" + ChatColor.GREEN + "\t   / /      " + ChatColor.LIGHT_PURPLE + " / /__/ /");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|" + ChatColor.GREEN + "\t  / /      " + ChatColor.LIGHT_PURPLE + " /    __/");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|" + ChatColor.GREEN + "\t / /      " + ChatColor.LIGHT_PURPLE + " /  __ \\");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|" + ChatColor.GREEN + "\t/ /_____ " + ChatColor.LIGHT_PURPLE + " / /__/ /");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|" + ChatColor.GREEN + "     /_______/" + ChatColor.LIGHT_PURPLE + " /______/");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "-------------------------------------------------");
		HeightProhibited hp = new HeightProhibited(this);
		// Checks every online player's height every 20 ticks.
		hp.ForRunnable();
		Cooldowns.setupCooldown();
		getCommand("particles").setExecutor(new ParticlesCommand(this));
		getCommand("belrivel").setExecutor(new PrincipalCommand(this));
		getCommand("pvp").setExecutor(new Regions(this));
		getCommand("menu").setExecutor(new InventoryCommand(this));
		
		// A missing PlaceholderAPI only produces a console warning; startup continues.
		if (Bukkit.getServer().getPluginManager().getPlugin("PlaceholderAPI") == null) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "PlaceholderAPI not hooked!");
		}
		// Runs after the commands are bound; any getter called earlier loads the files by itself.
		registerCustomConfig();

	}

	

	/**
	 * When config.yml is absent, copyDefaults plus saveConfig writes the jar defaults into a new
	 * file. An existing file is left as it is, so default keys added later are not written into
	 * it.
	 */
	public void registerConfig() {
		//config.yml
		File config = new File(this.getDataFolder(), "config.yml");
		if (!config.exists()) {
			this.getConfig().options().copyDefaults(true);
			saveConfig();
		}
	}
	
	/**
	 * Sets the File fields, calls a getter for each missing file so it loads with jar defaults,
	 * then writes all files through saveYML.
	 */
	public void registerCustomConfig() {
		//Messages.yml
		//This is where all messages are located
		messagesYML = new File(this.getDataFolder(), "messages.yml");
		//This is where all players data to save is located
		playersYML = new File(this.getDataFolder(), "players.yml");
		//Inventory.yml
		inventoryYML = new File(this.getDataFolder(), "inventory.yml");
		
		//Example file
		example = new File(folder(), "example.yml");
		
		//Example2 file
		example2 = new File(folder(), "example2.yml");
		

		if(!messagesYML.exists()){
			//add defaults from plugin to live file
			getMessages().options().copyDefaults(true);
			
		}
		if(!playersYML.exists()){
			//add defaults from plugin to live file
			getPlayers().options().copyDefaults(true);
			
		}
		if(!inventoryYML.exists()){
			//add defaults from plugin to live file
			getInventoryFile().options().copyDefaults(true);
			
		}
		
		// exampleConfig and example2Config are set only by reloadCustomConfig, and only when
		// BelriVel.Example contains "true"; otherwise the example files are left out.
		if (!example.exists() && getConfig().getString("BelriVel.Example").contains("true")) {
			
			if(exampleConfig == null){
			reloadCustomConfig();
			}
			exampleConfig.options().copyDefaults(true);
		}
		if (!example2.exists() && getConfig().getString("BelriVel.Example").contains("true")) {
			
			if(example2Config == null){
			reloadCustomConfig();
			}
			example2Config.options().copyDefaults(true);
		}
		// Saving happens only when none of the five files exists. For example, on a first run with
		// no files everything is written. If messages.yml exists but players.yml does not, the
		// method returns without saving.
		if (messagesYML.exists() || playersYML.exists() || inventoryYML.exists() || example.exists() || example2.exists()) return;
		saveYML();
	}
	
	
	
	/**
	 * Saves files
	 */
	public void saveYML(){
		// Needs messages, players and inventory to be loaded; a null one throws
		// NullPointerException, which this catch does not handle. The example files are saved only
		// when exampleConfig was loaded.
		try {
			messages.save(this.messagesYML);
			players.save(this.playersYML);
			inventory.save(this.inventoryYML);
			if (exampleConfig != null) {
				exampleConfig.save(example);
				example2Config.save(example2);
			}
		} catch (IOException e) {
			// The failure is only printed, and files later in the try block are not written.
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * Calling any of these getters first loads all three files, so it fills the other two fields
	 * as well.
	 */
	public FileConfiguration getMessages(){
		if(messages == null){
			reloadCustomConfig();
		}
		return messages;
	}
	
	public FileConfiguration getPlayers(){
		if(players == null){
			reloadCustomConfig();
		}
		return players;
	}
	
	public FileConfiguration getInventoryFile(){
		if(inventory == null){
			reloadCustomConfig();
		}
		return inventory;
	}
	
	/**
	 * Returns the Inventory directory inside the data folder and creates it when absent. mkdir
	 * creates only that last directory, so the data folder must already exist.
	 */
	public File folder() {
		File folder = new File(this.getDataFolder() + File.separator + "Inventory");
		if(!folder.exists()) {
			folder.mkdir();
		}
		return folder;
	}
	

	
	/**
	 * Re-reads every file from disk, which discards unsaved changes in memory, and attaches the
	 * jar copies as defaults. It fills null File fields itself, so the getters work before
	 * registerCustomConfig has run.
	 */
	public void reloadCustomConfig(){
		if (messagesYML == null) {
			messagesYML = new File(this.getDataFolder(), "messages.yml");
		}
		if (playersYML == null) {
			playersYML = new File(this.getDataFolder(), "players.yml");
		}
		if (inventoryYML == null) {
			inventoryYML = new File(this.getDataFolder(), "inventory.yml");
		}

		// loadConfiguration gives an empty configuration when the file does not exist, so the jar
		// defaults supply every value.
		messages = YamlConfiguration.loadConfiguration(messagesYML);
		players = YamlConfiguration.loadConfiguration(playersYML);
		inventory = YamlConfiguration.loadConfiguration(inventoryYML);

		try {
			// Look for defaults in the jar
			Reader defConfigStream = new InputStreamReader(this.getResource("messages.yml"), "UTF8");
			Reader defConfigStream2 = new InputStreamReader(this.getResource("players.yml"), "UTF8");
			Reader defConfigStream3 = new InputStreamReader(this.getResource("inventory.yml"), "UTF8");
			if (defConfigStream != null || defConfigStream2 != null || defConfigStream3 != null) {
				
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				YamlConfiguration defConfig2 = YamlConfiguration.loadConfiguration(defConfigStream2);
				YamlConfiguration defConfig3 = YamlConfiguration.loadConfiguration(defConfigStream3);
				
				messages.setDefaults(defConfig);
				players.setDefaults(defConfig2);
				inventory.setDefaults(defConfig3);
				
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		//Example file
		if (getConfig().getString("BelriVel.Example").contains("true")) {
			// Same Inventory path that folder() builds, but here the directory is not created.
			example = new File(getDataFolder() + File.separator + "Inventory" , "example.yml");
			exampleConfig = YamlConfiguration.loadConfiguration(example);
			exampleConfig.options().copyDefaults(true);
			
			//Example2 file
			example2 = new File(getDataFolder() + File.separator + "Inventory" , "example2.yml");
			example2Config = YamlConfiguration.loadConfiguration(example2);
			example2Config.options().copyDefaults(true);
			
			try {
				// Look for defaults in the jar
				Reader defConfigStream5 = new InputStreamReader(this.getResource("example.yml"), "UTF8");
				Reader defConfigStream6 = new InputStreamReader(this.getResource("example2.yml"), "UTF8");
				// Attaches the jar's example resources as defaults for the two example
				// configurations.
				if (!(defConfigStream5 == null) || !(defConfigStream6 == null)) {
					YamlConfiguration defConfig5 = YamlConfiguration.loadConfiguration(defConfigStream5);
					exampleConfig.setDefaults(defConfig5);
					YamlConfiguration defConfig6 = YamlConfiguration.loadConfiguration(defConfigStream6);
					example2Config.setDefaults(defConfig6);
				}
			} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
			}
		}
}
}
