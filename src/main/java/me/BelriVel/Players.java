/*
 * Builds item stacks from the plugin's inventory file and puts them on a player. InventoryPvP and
 * defaultInventory run the same loop over the BelriVel.PvPInventory and BelriVel.DefaultInventory
 * sections. Each child key yields a stack from its ID and AMOUNT, optionally enchanted, renamed
 * and given lore, which is then placed in the slot given by SLOT. setArmor equips plain stacks for
 * whichever of the four PvPArmor keys are present. All three read config through the static plugin
 * reference the constructor sets.
 */
package me.BelriVel;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Players {
    /**
     * Static, so each new Players replaces the plugin seen by every instance; the methods
     * dereference it, so a constructor must have run first.
     */
    private static Main plugin;
    /**
     * Written only by defaultInventory; the loop variables in both methods shadow it.
     */
    public static String itemkey;
    public static List<String> lore;

    public Players(Main plugin) {
        Players.plugin = plugin;
    }
    
    /**
     * Each key under BelriVel.PvPInventory becomes one item. If that section is absent,
     * getConfigurationSection returns null and the loop throws. An ID that is not a Material name
     * makes valueOf throw IllegalArgumentException.
     */
    public void InventoryPvP(Player player){
        for (String itemkey : plugin.getInventoryFile().getConfigurationSection("BelriVel.PvPInventory").getKeys(false)) {
        	
        	// getInt yields 0 when AMOUNT is absent, giving a stack of amount 0; a missing ID
        	// passes null to valueOf, which throws.
        	ItemStack item = new ItemStack(Material.valueOf(plugin.getInventoryFile().getString("BelriVel.PvPInventory." + itemkey + ".ID")),plugin.getInventoryFile().getInt("BelriVel.PvPInventory." + itemkey + ".AMOUNT"));
        	ItemMeta meta = item.getItemMeta();
            
            if(plugin.getInventoryFile().getConfigurationSection("BelriVel.PvPInventory." + itemkey).contains("Enchant")){
            	for (String enchantkey : plugin.getInventoryFile().getConfigurationSection("BelriVel.PvPInventory." + itemkey + ".Enchant").getKeys(false)) {
            		// Each Enchant child supplies an ID and a LEVEL; the true flag lets LEVEL
            		// exceed the enchantment's normal maximum.
            		meta.addEnchant(Enchantment.getByName(plugin.getInventoryFile().getString("BelriVel.PvPInventory." + itemkey + ".Enchant." + enchantkey + ".ID")), plugin.getInventoryFile().getInt("BelriVel.PvPInventory." + itemkey + ".Enchant." + enchantkey + ".LEVEL"), true);
            	}
            }
        	
        	if(plugin.getInventoryFile().getConfigurationSection("BelriVel.PvPInventory." + itemkey).contains("DisplayName")){
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getInventoryFile().getString("BelriVel.PvPInventory." + itemkey + ".DisplayName")));
        	}
            
        	if(plugin.getInventoryFile().getConfigurationSection("BelriVel.PvPInventory." + itemkey).contains("Lore")){
            	List<String> listlore = plugin.getInventoryFile().getStringList("BelriVel.PvPInventory." + itemkey + ".Lore");
            	// lore is static and replaced for every item with lore, so after the loop it
            	// holds only the last such item's lore.
            	lore = new ArrayList<String>();
        		for(int i=0; i<listlore.size(); i++){
            		// Every '&' is replaced here, unlike the display name's code-aware
            		// translation, so 'Tom & Jerry' becomes 'Tom § Jerry'.
            		lore.add(listlore.get(i).replace("&", "§"));
            		// Called once per line with the growing list, so the last call holds every
            		// line; an empty Lore list never sets lore at all.
            		meta.setLore(lore);
            	}
            }
        	
            // The meta from getItemMeta is a copy, so name, lore and enchantments reach the stack
            // only through this call.
            item.setItemMeta(meta);
            // SLOT is read relative to the item's own section and defaults to 0, the first hotbar
            // slot; for two keys with the same SLOT, the later one in key order wins.
            player.getInventory().setItem(plugin.getInventoryFile().getConfigurationSection("BelriVel.PvPInventory." + itemkey).getInt("SLOT"), item);		
        }
    }
    
    /**
     * Same steps and exceptions as InventoryPvP, for BelriVel.DefaultInventory, and it also
     * records each processed key in the static itemkey.
     */
    public void defaultInventory(Player player){
        for (String itemkey : plugin.getInventoryFile().getConfigurationSection("BelriVel.DefaultInventory").getKeys(false)) {
        	
        	ItemStack item = new ItemStack(Material.valueOf(plugin.getInventoryFile().getString("BelriVel.DefaultInventory." + itemkey + ".ID")),plugin.getInventoryFile().getInt("BelriVel.DefaultInventory." + itemkey + ".AMOUNT"));
        	ItemMeta meta = item.getItemMeta();
            
            if(plugin.getInventoryFile().getConfigurationSection("BelriVel.DefaultInventory." + itemkey).contains("Enchant")){
            	for (String enchantkey : plugin.getInventoryFile().getConfigurationSection("BelriVel.DefaultInventory." + itemkey + ".Enchant").getKeys(false)) {
            		meta.addEnchant(Enchantment.getByName(plugin.getInventoryFile().getString("BelriVel.DefaultInventory." + itemkey + ".Enchant." + enchantkey + ".ID")), plugin.getInventoryFile().getInt("BelriVel.DefaultInventory." + itemkey + ".Enchant." + enchantkey + ".LEVEL"), true);
            	}
            }
        	
        	if(plugin.getInventoryFile().getConfigurationSection("BelriVel.DefaultInventory." + itemkey).contains("DisplayName")){
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getInventoryFile().getString("BelriVel.DefaultInventory." + itemkey + ".DisplayName")));
        	}
            
        	if(plugin.getInventoryFile().getConfigurationSection("BelriVel.DefaultInventory." + itemkey).contains("Lore")){
            	List<String> listlore = plugin.getInventoryFile().getStringList("BelriVel.DefaultInventory." + itemkey + ".Lore");
            	lore = new ArrayList<String>();
        		for(int i=0; i<listlore.size(); i++){
            		lore.add(listlore.get(i).replace("&", "§"));
            		meta.setLore(lore);
            	}
            }
        	
            item.setItemMeta(meta);
            player.getInventory().setItem(plugin.getInventoryFile().getConfigurationSection("BelriVel.DefaultInventory." + itemkey).getInt("SLOT"), item);	
            // After the loop itemkey holds the last key; an empty section leaves its previous
            // value.
            Players.itemkey = itemkey;
        }
    }
    
    /**
     * Each armor key is optional and holds only a Material name, giving a one-item stack with no
     * meta; an absent key leaves that armor slot unchanged.
     */
    public void setArmor(Player player){
    	if(plugin.getInventoryFile().contains("BelriVel.PvPArmor.Helmet")){
    		ItemStack Helmet = new ItemStack(Material.valueOf(plugin.getInventoryFile().getString("BelriVel.PvPArmor.Helmet")));
    		player.getInventory().setHelmet(Helmet);
    	}
    	
        if(plugin.getInventoryFile().contains("BelriVel.PvPArmor.Chestplate")){
        	ItemStack Chestplate = new ItemStack(Material.valueOf(plugin.getInventoryFile().getString("BelriVel.PvPArmor.Chestplate")));
        	player.getInventory().setChestplate(Chestplate);
        }
        
        if(plugin.getInventoryFile().contains("BelriVel.PvPArmor.Leggings")){
        	ItemStack Leggings = new ItemStack(Material.valueOf(plugin.getInventoryFile().getString("BelriVel.PvPArmor.Leggings")));
        	player.getInventory().setLeggings(Leggings);
        }
        
        if(plugin.getInventoryFile().contains("BelriVel.PvPArmor.Boots")){
        	ItemStack Boots = new ItemStack(Material.valueOf(plugin.getInventoryFile().getString("BelriVel.PvPArmor.Boots")));
        	player.getInventory().setBoots(Boots);
        }
    }
}
