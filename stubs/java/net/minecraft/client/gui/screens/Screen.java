// Stand-in for the game's screen
package net.minecraft.client.gui.screens;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
  protected final Component title;
  protected Minecraft minecraft;
  protected Font font;
  public int width;
  public int height;
  private final List<AbstractWidget> children = new ArrayList<>();

  protected Screen(Component title) { this.title = title; }

  public final void init(Minecraft minecraft, int width, int height) {
    this.minecraft = minecraft;
    this.font = minecraft.font;
    this.width = width;
    this.height = height;
    rebuildWidgets();
  }

  public void resize(int width, int height) {
    this.width = width;
    this.height = height;
    repositionElements();
  }

  protected void rebuildWidgets() {
    children.clear();
    init();
  }

  protected void init() { }
  protected void repositionElements() { rebuildWidgets(); }
  public List<AbstractWidget> children() { return children; }
  public boolean shouldCloseOnEsc() { return true; }
  public void onClose() { minecraft.setScreen(null); }

  /**
   * Adds to children here, so the widget also gets input; the game's method only renders it.
   */
  protected <T extends AbstractWidget> T addRenderableOnly(T widget) { return addRenderableWidget(widget); }

  protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
    children.add(widget);
    return widget;
  }

  public void keyPressed(int key) {
    // Esc is the only key here; the game's screen also moves focus, for example with Tab.
    if (key == 256 && shouldCloseOnEsc()) onClose();
  }

  public boolean mouseClicked(double x, double y, int button) { return first(child -> child.mouseClicked(x, y, button)); }
  public boolean mouseScrolled(double x, double y, double amount) { return first(child -> child.mouseScrolled(x, y, amount)); }

  // On a copy: the input may rebuild the screen
  private boolean first(Predicate<AbstractWidget> takes) {
    return List.copyOf(children).stream().anyMatch(takes);
  }

  public void render(GuiGraphics graphics) {
    children.forEach(widget -> widget.render(graphics, 0, 0, 0));
  }
}
