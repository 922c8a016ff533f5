package me.BelriVel.Inventory.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds one menu item and the inventory it is placed in. Call setContents, then makeMeta, before
 * setName or setLore, then setMeta, because the setters only change the meta and not the item.
 */
public class InventoryAPI {

	/*
	*Defining the Position/Size of the item
	*/
	private int X;
	private int Y;
	private int Size;

	//Defining all of the Itemstacks
	private String itemname;
	private List<String> lore;
	private ItemStack contents;
	private ItemMeta meta;

	//Defining the Inventory
	private String title;
	private Inventory inventory;
	private static HashSet<UUID> isOpen = new HashSet<>();
	public static HashMap<UUID, Integer> getTasks = new HashMap<>();

	/*
	*Getting/Defining the itemstacks. Like the name
	*/
	public ItemStack getContents() {
		return contents;
	}

	public void setContents(String material) {
		// The name must match a Material constant exactly; Material.valueOf throws
		// IllegalArgumentException otherwise.
		contents = new ItemStack(Material.valueOf(material));
	}	

	public void makeMeta() {
		meta = getContents().getItemMeta();
	}

	public void setMeta() {
		contents.setItemMeta(meta);
	}

	public ItemMeta getMeta() {
		return meta;
	}

	public String getName() {
		// The display name keeps the raw '&' codes; only this getter translates them.
		return ChatColor.translateAlternateColorCodes('&', itemname);
	}

	public void setName(String name) {
		itemname = name;
		getMeta().setDisplayName(name);
	}

	/*
	*Getting/Defining the lore of the items
	*/
	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {

		List<String> list = new ArrayList<>();
	
		for(int i = 0; i < lore.size(); i++){	
			// '&' becomes the section sign so colour codes in lore lines take effect.
			list.add(lore.get(i).replace("&", "\u00a7"));
			getMeta().setLore(list);
		}
		this.lore = list;
	}

	/*
	*Defining the numbers of the slot in which the item will be place
	*/
	public void setPosition(int Y, int X) {
		this.Y = Y;
		this.X = X;
	}

	public int getPosition() {
		// Y and X are a 1-based row and column. Row 1, column 1 gives 0; row 2, column 9 gives 18
		// - 1 - 9 + 9 = 17.
		return (Y * 9 - 1 - 9) + X;
	}

	/*
	*Getting/Defining the size of our inventory
	*/
	public void setSize(int Size) {
		// Takes rows and stores slots, so 3 rows gives 27.
		this.Size = (Size * 9);
	}

	public int getSize() {
		return Size;
		
	}

	public void setTitle(String titleSeted) {
		title = titleSeted;
	}

	public String getTitle() {
		return title;
	}
	
	public Inventory getInventory() {
		return inventory;
	}

	public void makeInventory() {
		// Uses the stored size, so setSize must come first.
		inventory = Bukkit.createInventory(null, getSize());
	}

	/*
 	*Opening the inventory for the player
 	*/
	public void openInventory(Inventory inv, Player player) {
		player.openInventory(inv);
		isOpen.add(player.getUniqueId());
	}
}
