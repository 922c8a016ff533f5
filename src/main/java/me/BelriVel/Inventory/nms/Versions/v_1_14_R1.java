/*
 * Retitles the inventory a player has open by sending an open-window packet that names a generic
 * container type matched to the top inventory's size, then resending its items. The chosen type
 * lives in an instance field, so setContainer must run before getContainer; closing goes through
 * the player's server handle.
 */
package me.BelriVel.Inventory.nms.Versions;

import me.BelriVel.Inventory.nms.InventoryVersion;

import net.minecraft.server.v1_14_R1.ChatMessage;
import net.minecraft.server.v1_14_R1.Containers;
import net.minecraft.server.v1_14_R1.EntityPlayer;
import net.minecraft.server.v1_14_R1.PacketPlayOutOpenWindow;

import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v_1_14_R1 implements InventoryVersion {

	@Override
	public void sendInventory(Player player, String title) {
		EntityPlayer cp = ((CraftPlayer) player).getHandle();
		// The open container's window id is reused so the packet targets the window already shown.
		int i = cp.activeContainer.windowId;
		setContainer(cp);
		ChatMessage message = new ChatMessage(title.replace("&", "\u00a7"), new Object[]{cp.activeContainer.getBukkitView().getTopInventory().getSize()});
		PacketPlayOutOpenWindow window = new PacketPlayOutOpenWindow(i, getContainer(), message);
		cp.playerConnection.sendPacket(window);
		cp.updateInventory(cp.activeContainer);
	}
	
	private Containers<?> container;
	
	/**
	 * Maps 9, 18, 27, 36, 45 or 54 slots to the one- to six-row generic type, e.g. 27 gives
	 * GENERIC_9X3; any other size leaves the field unchanged.
	 */
	public void setContainer(EntityPlayer p) {
		int size = p.activeContainer.getBukkitView().getTopInventory().getSize();
		if(size == 9)
			container = Containers.GENERIC_9X1;
		if(size == 18)
			container = Containers.GENERIC_9X2;
		if(size == 27)
			container = Containers.GENERIC_9X3;
		if(size == 36)
			container = Containers.GENERIC_9X4;
		if(size == 45)
			container = Containers.GENERIC_9X5;
		if(size == 54)
			container = Containers.GENERIC_9X6;
	}
	
	public Containers<?> getContainer() {
		return container;
	}
	

	@Override
	public void closeInventory(Player player) {
		EntityPlayer cp = ((CraftPlayer) player).getHandle();
		cp.closeInventory();
	}
}
