// Stand-in for the game's checkbox, which is also its own builder
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public final class Checkbox extends AbstractWidget {
  private OnValueChange onValueChange;
  private boolean selected;

  private Checkbox(Component message, Font font) { super(24 + font.width(message), 20, message); }

  public static Checkbox builder(Component message, Font font) { return new Checkbox(message, font); }
  public Checkbox build() { return this; }
  public boolean selected() { return selected; }
  protected String label() { return (selected ? "[x] " : "[ ] ") + super.label(); }

  public Checkbox selected(boolean selected) {
    this.selected = selected;
    return this;
  }

  public Checkbox onValueChange(OnValueChange onValueChange) {
    this.onValueChange = onValueChange;
    return this;
  }

  public void onClick() {
    selected = !selected;
    // Without onValueChange set, this throws NullPointerException; the game's builder defaults to
    // a listener that does nothing.
    onValueChange.onValueChange(this, selected);
  }

  public interface OnValueChange {
    void onValueChange(Checkbox checkbox, boolean value);
  }
}
