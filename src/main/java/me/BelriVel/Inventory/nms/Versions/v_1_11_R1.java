/*
 * Retitles the inventory a player has open on this server build by sending an open-window packet
 * through the player's server handle, and closes inventories through that same handle.
 */
package me.BelriVel.Inventory.nms.Versions;

import me.BelriVel.Inventory.nms.InventoryVersion;

import net.minecraft.server.v1_11_R1.ChatMessage;
import net.minecraft.server.v1_11_R1.EntityPlayer;
import net.minecraft.server.v1_11_R1.PacketPlayOutOpenWindow;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v_1_11_R1 implements InventoryVersion {
	
	@Override
	public void sendInventory(Player player, String title) {
		EntityPlayer cp = ((CraftPlayer) player).getHandle();
		// Reuses the active container's window id and top-inventory slot count, so the packet
		// describes the window already open; & codes in the title become colours.
		PacketPlayOutOpenWindow window = new PacketPlayOutOpenWindow(cp.activeContainer.windowId, "minecraft:chest", new ChatMessage(ChatColor.translateAlternateColorCodes('&', title), new Object[0]), cp.activeContainer.getBukkitView().getTopInventory().getSize());
		cp.playerConnection.sendPacket(window);
		// Resends the container's items after the open-window packet.
		cp.updateInventory(cp.activeContainer);
	}
	
	@Override
	
	public void closeInventory(Player player) {
		EntityPlayer cp = ((CraftPlayer) player).getHandle();
		cp.closeInventory();
	}
}
