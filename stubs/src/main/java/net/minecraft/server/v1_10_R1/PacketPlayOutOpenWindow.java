/* Stand-in for net.minecraft.server v1_10_R1 (PacketPlayOutOpenWindow), for the stand-in server. */
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutOpenWindow extends standin.OpenWindowPacket implements Packet {
	public PacketPlayOutOpenWindow(int windowId, String type, ChatMessage title, int size) {
		super(windowId, title);
	}
}
