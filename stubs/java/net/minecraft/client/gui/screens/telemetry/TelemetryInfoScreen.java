// Stand-in for the game's telemetry data screen
package net.minecraft.client.gui.screens.telemetry;

import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

public class TelemetryInfoScreen extends Screen {
  public TelemetryInfoScreen() { super(Component.empty()); }

  protected void init() {
    // Does nothing when pressed; in the game these buttons open web links.
    addRenderableWidget(Button.builder(Component.translatable("telemetry_info.button.privacy_statement"), button -> { }).build());
    addRenderableWidget(Button.builder(Component.translatable("telemetry_info.button.give_feedback"), button -> { }).build());
    repositionElements();
  }

  protected void repositionElements() {
    children().get(0).setPosition(width / 2 - 154, height - 56);
    children().get(1).setPosition(width / 2 + 4, height - 56);
  }
}
