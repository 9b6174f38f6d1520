// Stand-in for the game's text style
package net.minecraft.network.chat;

import net.minecraft.*;

public record Style(ChatFormatting color, String insertion) {
  public static final Style EMPTY = new Style(null, null);

  public String getInsertion() { return insertion; }
  public Style withInsertion(String insertion) { return new Style(color, insertion); }
  /**
   * Underline is dropped, and any other format, even a non-colour one such as bold, replaces the
   * colour; the game's Style keeps such formats as separate flags.
   */
  Style apply(ChatFormatting format) { return format == ChatFormatting.UNDERLINE ? this : new Style(format, insertion); }

  Style applyTo(Style parent) {
    return new Style(color == null ? parent.color : color, insertion == null ? parent.insertion : insertion);
  }
}
