// Stand-in for the game's font: 6 pixels a character, 9 a line
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public final class Font {
  public final int lineHeight = 9;

  public int width(FormattedText text) { return glyphs(text).size() * 6; }

  // Breaks at line breaks, and at the last space (or else in the word) of a line grown too wide
  public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
    var glyphs = glyphs(text);
    var lines = new ArrayList<FormattedCharSequence>();
    var start = 0;
    var space = -1;
    for (var i = 0; i < glyphs.size(); i++) {
      var codePoint = glyphs.get(i).codePoint;
      if (codePoint == '\n') {
        lines.add(line(glyphs.subList(start, i)));
        start = i + 1;
      } else if ((i + 1 - start) * 6 > maxWidth && i > start) {
        lines.add(line(glyphs.subList(start, space > start ? space : i)));
        start = space > start ? space + 1 : i;
      }
      if (codePoint == ' ') space = i;
    }
    lines.add(line(glyphs.subList(start, glyphs.size())));
    return lines;
  }

  private static FormattedCharSequence line(List<Glyph> glyphs) {
    return sink -> glyphs.stream().allMatch(glyph -> sink.accept(0, glyph.style, glyph.codePoint));
  }

  private static List<Glyph> glyphs(FormattedText text) {
    var glyphs = new ArrayList<Glyph>();
    text.visit(Style.EMPTY, (position, style, codePoint) -> glyphs.add(new Glyph(style, codePoint)));
    return glyphs;
  }

  private record Glyph(Style style, int codePoint) { }
}
