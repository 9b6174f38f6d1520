// Stand-in for the game's wrapped text
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public final class MultiLineTextWidget extends AbstractWidget {
  private final Font font;
  private List<FormattedCharSequence> lines = List.of();

  public MultiLineTextWidget(Component message, Font font) {
    super(0, 0, message);
    this.font = font;
  }

  /**
   * Width stays 0 here; the game's widget takes its widest line's width.
   */
  public MultiLineTextWidget setMaxWidth(int maxWidth) {
    lines = font.split(getMessage(), maxWidth);
    height = lines.size() * font.lineHeight;
    return this;
  }

  protected void renderWidget(GuiGraphics graphics) {
    for (var i = 0; i < lines.size(); i++) graphics.drawString(lines.get(i), getX(), getY() + i * font.lineHeight);
  }
}
