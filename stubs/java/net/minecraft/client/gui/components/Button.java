// Stand-in for the game's button, which is also its own builder
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public class Button extends AbstractWidget {
  private final OnPress onPress;

  private Button(Component message, OnPress onPress) {
    super(150, 20, message);
    this.onPress = onPress;
  }

  public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }
  public Button build() { return this; }
  public void onClick() { onPress.onPress(this); }
  protected String label() { return "[" + super.label() + "]"; }

  public Button width(int width) {
    this.width = width;
    return this;
  }

  /**
   * Ignores height, keeping 20, unlike the game's builder, which sets it.
   */
  public Button bounds(int x, int y, int width, int height) {
    setPosition(x, y);
    return width(width);
  }

  public interface OnPress {
    void onPress(Button button);
  }
}
