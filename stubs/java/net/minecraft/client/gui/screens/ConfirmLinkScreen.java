// Stand-in for the game's link confirmation
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class ConfirmLinkScreen extends Screen {
  private ConfirmLinkScreen(String url) { super(Component.literal(url)); }

  public static void confirmLinkNow(Screen lastScreen, String url) {
    lastScreen.minecraft.setScreen(new ConfirmLinkScreen(url));
  }

  /**
   * Only the URL, without the game's answer buttons.
   */
  protected void init() { addRenderableWidget(new StringWidget(title, font)).setPosition(20, 60); }
}
