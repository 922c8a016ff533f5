/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/** An unknown enchantment (null) adds nothing. */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// Unlike Bukkit, which adds nothing when ignoreLevelRestriction is false and the level is
		// outside the enchantment's range, this stub stores any level.
		return ench != null && enchants.put(ench, level) == null;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	public boolean isEmpty() {
		return displayName == null && lore == null && enchants.isEmpty() && flags.isEmpty();
	}

	@Override
	public ItemMeta clone() {
		ItemMeta meta = new ItemMeta();
		meta.displayName = displayName;
		meta.setLore(lore);
		meta.enchants.putAll(enchants);
		meta.flags.addAll(flags);
		return meta;
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " \"" + displayName + "\"") + (lore == null ? "" : " lore " + lore)
				+ (enchants.isEmpty() ? "" : " enchants " + enchants) + (flags.isEmpty() ? "" : " flags " + flags);
	}
}
