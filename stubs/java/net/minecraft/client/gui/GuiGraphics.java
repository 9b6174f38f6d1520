// Stand-in for the game's drawing: no renderer, so it prints each string with its position
package net.minecraft.client.gui;

import net.minecraft.util.*;

public final class GuiGraphics {
  private int top = Integer.MIN_VALUE;
  private int bottom = Integer.MAX_VALUE;
  private int shift;

  public void drawString(String text, int x, int y) {
    if (y - shift >= top && y - shift < bottom) System.out.printf("%4d %4d  %s%n", x, y - shift, text);
  }

  public void drawString(FormattedCharSequence text, int x, int y) {
    var line = new StringBuilder();
    text.accept((position, style, codePoint) -> line.appendCodePoint(codePoint) != null);
    drawString(line.toString(), x, y);
  }

  // Until the next call, prints only what starts between top and bottom, moved up by shift
  public void scissor(int top, int bottom, int shift) {
    this.top = top;
    this.bottom = bottom;
    this.shift = shift;
  }
}
