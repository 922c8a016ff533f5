/* Stand-in for net.minecraft.server v1_13_R2 (Packet), for the stand-in server. */
package net.minecraft.server.v1_13_R2;

public interface Packet extends standin.NmsPacket {
}
