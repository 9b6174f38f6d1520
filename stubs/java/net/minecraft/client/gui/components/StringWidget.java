// Stand-in for the game's label
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public final class StringWidget extends AbstractWidget {
  public StringWidget(Component message, Font font) {
    super(font.width(message), font.lineHeight, message);
  }
}
