// Stand-in for the game's translated text, in English; a missing key shows the key
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.*;
import net.minecraft.util.FormattedCharSequence.*;
import stubs.*;

public record TranslatableContents(String key, Object[] args) implements FormattedText {
  public String getKey() { return key; }

  // Each %s takes the next argument, in the argument's own style
  public void visit(Style style, Sink sink) {
    var parts = Loader.LANGUAGE.getOrDefault(key, key).split("%s", -1);
    for (var i = 0; i < parts.length; i++) {
      var arg = i == 0 ? "" : i <= args.length ? args[i - 1] : "%s";
      (arg instanceof FormattedText text ? text : FormattedText.of(String.valueOf(arg), Style.EMPTY)).visit(style, sink);
      FormattedText.of(parts[i], Style.EMPTY).visit(style, sink);
    }
  }
}
