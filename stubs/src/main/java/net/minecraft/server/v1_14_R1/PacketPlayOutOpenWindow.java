/* Stand-in for net.minecraft.server v1_14_R1 (PacketPlayOutOpenWindow), for the stand-in server. */
package net.minecraft.server.v1_14_R1;

public class PacketPlayOutOpenWindow extends standin.OpenWindowPacket implements Packet {
	public PacketPlayOutOpenWindow(int windowId, Containers<?> type, ChatMessage title) {
		super(windowId, title);
	}
}
