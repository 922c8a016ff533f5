/* Stand-in for net.minecraft.server v1_14_R1 (Containers): the chest window types by rows. */
package net.minecraft.server.v1_14_R1;

public class Containers<T> {
	public static final Containers<?> GENERIC_9X1 = new Containers<>(), GENERIC_9X2 = new Containers<>(),
			GENERIC_9X3 = new Containers<>(), GENERIC_9X4 = new Containers<>(), GENERIC_9X5 = new Containers<>(),
			GENERIC_9X6 = new Containers<>();
}
