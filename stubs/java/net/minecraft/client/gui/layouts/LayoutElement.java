// Stand-in for the game's layout element
package net.minecraft.client.gui.layouts;

import java.util.function.*;
import net.minecraft.client.gui.components.*;

/**
 * An abstract class here; the game's LayoutElement is an interface.
 */
public abstract class LayoutElement {
  protected int width;
  protected int height;
  private int x;
  private int y;

  public int getX() { return x; }
  public int getY() { return y; }
  public int getWidth() { return width; }
  public int getHeight() { return height; }
  public void setX(int x) { this.x = x; }
  public void setY(int y) { this.y = y; }
  public void arrangeElements() { }
  public abstract void visitWidgets(Consumer<AbstractWidget> visitor);

  public void setPosition(int x, int y) { setX(x); setY(y); }
}
