// Stand-in for the game's text component
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.*;

public interface Component extends FormattedText {
  FormattedText getContents();

  static MutableComponent literal(String text) { return new MutableComponent(FormattedText.of(text, Style.EMPTY)); }
  static MutableComponent empty() { return literal(""); }
  static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }

  default String getString() {
    var text = new StringBuilder();
    visit(Style.EMPTY, (position, style, codePoint) -> text.appendCodePoint(codePoint) != null);
    return text.toString();
  }
}
