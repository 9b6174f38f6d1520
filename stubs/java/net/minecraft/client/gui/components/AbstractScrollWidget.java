// Stand-in for the game's scroll area
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractScrollWidget extends AbstractWidget {
  private double scrollAmount;

  protected AbstractScrollWidget(int x, int y, int width, int height, Component message) {
    super(width, height, message);
    setPosition(x, y);
  }

  protected abstract int getInnerHeight();
  protected abstract double scrollRate();
  protected abstract void renderContents(GuiGraphics graphics, int mouseX, int mouseY, float delta);
  protected double scrollAmount() { return scrollAmount; }
  protected int innerPadding() { return 4; }
  protected int totalInnerPadding() { return 2 * innerPadding(); }

  protected void setScrollAmount(double amount) {
    scrollAmount = Math.max(0, Math.min(amount, getInnerHeight() + totalInnerPadding() - height));
  }

  public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
    var over = isMouseOver(mouseX, mouseY);
    if (over) setScrollAmount(scrollAmount - amount * scrollRate());
    return over;
  }

  /**
   * Draws no border or scroll bar here; the game's widget draws both around its contents.
   */
  protected void renderWidget(GuiGraphics graphics) {
    graphics.scissor(getY() + innerPadding(), getY() + height - innerPadding(), (int) scrollAmount);
    renderContents(graphics, 0, 0, 0);
    graphics.scissor(Integer.MIN_VALUE, Integer.MAX_VALUE, 0);
  }
}
