// Stand-in for the game's styled line
package net.minecraft.util;

public interface FormattedCharSequence {
  boolean accept(Sink sink);

  interface Sink {
    boolean accept(int position, net.minecraft.network.chat.Style style, int codePoint);
  }
}
