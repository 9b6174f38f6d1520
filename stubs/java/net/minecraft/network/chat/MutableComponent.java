// Stand-in for the game's text component
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;
import net.minecraft.*;
import net.minecraft.util.FormattedCharSequence.Sink;

public final class MutableComponent implements Component {
  private final FormattedText contents;
  private final List<Component> siblings = new ArrayList<>();
  private Style style = Style.EMPTY;

  MutableComponent(FormattedText contents) { this.contents = contents; }

  public FormattedText getContents() { return contents; }

  public MutableComponent append(Component sibling) {
    siblings.add(sibling);
    return this;
  }

  public MutableComponent withStyle(ChatFormatting... formats) {
    for (var format : formats) style = style.apply(format);
    return this;
  }

  public MutableComponent withStyle(UnaryOperator<Style> change) {
    style = change.apply(style);
    return this;
  }

  public void visit(Style parent, Sink sink) {
    var resolved = style.applyTo(parent);
    contents.visit(resolved, sink);
    siblings.forEach(sibling -> sibling.visit(resolved, sink));
  }
}
