// Stand-in for the game's title screen
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.telemetry.*;
import net.minecraft.network.chat.*;

public class TitleScreen extends Screen {
  public TitleScreen() { super(Component.empty()); }

  protected void init() {
    // The game keeps this button under Options instead.
    addRenderableWidget(Button.builder(Component.translatable("options.telemetry"), button -> minecraft.setScreen(new TelemetryInfoScreen()))
        .bounds(width / 2 - 100, height / 2, 200, 20)
        .build());
  }
}
