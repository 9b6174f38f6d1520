// Stand-in for the game's styled text
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence.Sink;

public interface FormattedText {
  void visit(Style parent, Sink sink);

  static FormattedText of(String text, Style style) {
    // The sink's boolean result is ignored, so returning false never stops the walk early as it
    // does in the game.
    return (parent, sink) -> text.codePoints().forEach(codePoint -> sink.accept(0, style.applyTo(parent), codePoint));
  }
}
