/* Stand-in for net.minecraft.server v1_8_R3 (Packet), for the stand-in server. */
package net.minecraft.server.v1_8_R3;

public interface Packet extends standin.NmsPacket {
}
