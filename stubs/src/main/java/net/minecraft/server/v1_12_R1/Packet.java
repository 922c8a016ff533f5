/* Stand-in for net.minecraft.server v1_12_R1 (Packet), for the stand-in server. */
package net.minecraft.server.v1_12_R1;

public interface Packet extends standin.NmsPacket {
}
