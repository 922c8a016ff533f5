/* Stand-in for net.minecraft.server v1_8_R2 (EnumParticle), for the stand-in server. */
package net.minecraft.server.v1_8_R2;

public enum EnumParticle {
	VILLAGER_HAPPY, FLAME, FIREWORKS_SPARK, EXPLOSION_HUGE, REDSTONE
}
