// Stand-in for the game's narration output
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
  void add(NarratedElementType type, net.minecraft.network.chat.Component contents);
}
