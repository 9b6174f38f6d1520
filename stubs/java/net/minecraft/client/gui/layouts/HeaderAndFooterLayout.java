// Stand-in for the game's screen layout
package net.minecraft.client.gui.layouts;

import java.util.function.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;

public final class HeaderAndFooterLayout {
  private final int width;
  private final int[] edges;
  private final LayoutElement[] bands = new LayoutElement[3];

  public HeaderAndFooterLayout(Screen screen, int headerHeight, int footerHeight) {
    // Screens build their layout in init, at their current size
    this.width = screen.width;
    this.edges = new int[]{0, headerHeight, screen.height - footerHeight, screen.height};
  }

  /**
   * Each band keeps only its last child; the game's layout keeps every child added to a band.
   */
  public void addToHeader(LayoutElement child) { bands[0] = child; }
  public void addToContents(LayoutElement child) { bands[1] = child; }
  public void addToFooter(LayoutElement child) { bands[2] = child; }

  public void visitWidgets(Consumer<AbstractWidget> visitor) {
    for (var band : bands) band.visitWidgets(visitor);
  }

  public void arrangeElements() {
    for (var i = 0; i < 3; i++) {
      bands[i].arrangeElements();
      bands[i].setPosition((width - bands[i].width) / 2, (edges[i] + edges[i + 1] - bands[i].height) / 2);
      bands[i].arrangeElements();
    }
  }
}
