// Stand-in for the game's linear layout, aligned left as the mod's are
package net.minecraft.client.gui.layouts;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.gui.components.*;

public final class LinearLayout extends LayoutElement {
  private final boolean vertical;
  private final List<Settings> cells = new ArrayList<>();

  private LinearLayout(boolean vertical) { this.vertical = vertical; }

  public static LinearLayout vertical() { return new LinearLayout(true); }
  public static LinearLayout horizontal() { return new LinearLayout(false); }
  /**
   * Unlinked here, so changing it affects no child; the game's default applies to children added
   * without settings.
   */
  public Settings defaultCellSetting() { return new Settings(); }
  public Settings newCellSettings() { return new Settings(); }

  public void addChild(LayoutElement child, Settings settings) {
    settings.child = child;
    cells.add(settings);
  }

  public void arrangeElements() {
    var across = 0;
    for (var cell : cells) {
      cell.child.arrangeElements();
      across = Math.max(across, vertical ? cell.left + cell.child.width : cell.top + cell.child.height);
    }
    var along = 0;
    for (var cell : cells) {
      var child = cell.child;
      child.setPosition(getX() + cell.left + (vertical ? 0 : along), getY() + cell.top + (vertical ? along : 0));
      // Again, in its place
      child.arrangeElements();
      along += vertical ? cell.top + child.height : cell.left + child.width;
    }
    width = vertical ? across : along;
    height = vertical ? along : across;
  }

  public void visitWidgets(Consumer<AbstractWidget> visitor) {
    cells.forEach(cell -> cell.child.visitWidgets(visitor));
  }

  public static final class Settings {
    private LayoutElement child;
    private int top;
    private int left;

    public Settings paddingTop(int top) {
      this.top = top;
      return this;
    }

    public Settings paddingLeft(int left) {
      this.left = left;
      return this;
    }

    /**
     * Ignored here; children already sit at the left of their cells.
     */
    public Settings alignHorizontallyLeft() { return this; }
  }
}
