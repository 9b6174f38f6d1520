// Stand-in for the game's widget
package net.minecraft.client.gui.components;

import java.util.function.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.client.gui.layouts.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget extends LayoutElement implements GuiEventListener {
  public boolean active = true;
  public boolean visible = true;
  private final Component message;

  protected AbstractWidget(int width, int height, Component message) {
    this.width = width;
    this.height = height;
    this.message = message;
  }

  public Component getMessage() { return message; }
  public void visitWidgets(Consumer<AbstractWidget> visitor) { visitor.accept(this); }
  public void setAlpha(float alpha) { } // nothing is drawn
  public void onClick() { }
  public boolean mouseScrolled(double mouseX, double mouseY, double amount) { return false; }
  protected void updateWidgetNarration(NarrationElementOutput narration) { }
  protected String label() { return message.getString(); }

  public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
    if (visible) renderWidget(graphics);
  }

  protected void renderWidget(GuiGraphics graphics) {
    graphics.drawString(label() + (active ? "" : " (inactive)"), getX(), getY());
  }

  public boolean isMouseOver(double mouseX, double mouseY) {
    return visible && mouseX >= getX() && mouseY >= getY() && mouseX < getX() + width && mouseY < getY() + height;
  }

  public boolean mouseClicked(double mouseX, double mouseY, int button) {
    // No click sound plays here, unlike the game's widget, which plays one before onClick.
    var taken = active && button == 0 && isMouseOver(mouseX, mouseY);
    if (taken) onClick();
    return taken;
  }
}
