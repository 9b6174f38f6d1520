// Stand-in for the game's list, as the mod uses it: an empty background
package net.minecraft.client.gui.components;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
  protected ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
    super(width, height, Component.empty());
    setY(y);
    active = false;
  }

  protected void renderWidget(GuiGraphics graphics) { }

  public abstract static class Entry<E extends Entry<E>> { }
}
