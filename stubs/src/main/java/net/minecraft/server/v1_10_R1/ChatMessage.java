/* Stand-in for net.minecraft.server v1_10_R1 (ChatMessage), for the stand-in server. */
package net.minecraft.server.v1_10_R1;

public class ChatMessage extends standin.NmsText {
	public ChatMessage(String text, Object... args) {
		super(text);
	}
}
