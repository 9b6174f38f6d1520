/*
 * Runs the game with a settings file that switches RenveRa off but has metrics on. It checks that
 * the consent screen locks every choice off, that Done leaves the file untouched, and that the
 * title screen does not prompt. It also checks where the RenveRa button sits among the telemetry
 * screen's buttons at two window sizes.
 */
package dev.renvera.screen.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import dev.renvera.screen.registry.*;
import java.io.*;
import java.nio.file.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import org.junit.jupiter.api.*;

// A run with RenveRa switched off
class SwitchedOffTest extends Client {
  private static final String SAVED = "enabled=false\nsubmit_metrics=true\n";

  @BeforeAll
  static void switchOff() throws IOException {
    Files.createDirectories(SETTINGS.getParent());
    Files.writeString(SETTINGS, SAVED);
  }

  @Test
  void locksTheChoicesAndNeverPrompts() throws IOException {
    // No project is registered yet, so nothing is pending even though saved is absent.
    assertFalse(RenveRaRegistry.instance().consentPending());
    register("Alpha");
    // One registration makes consent pending, since the file has no saved key.
    assertTrue(RenveRaRegistry.instance().consentPending());
    minecraft.setScreen(null);
    // Although consent is pending, no first-run screen opens while RenveRa is switched off.
    assertInstanceOf(TitleScreen.class, minecraft.screen);
    minecraft.setScreen(new ConsentScreen(null));
    // The file has submit_metrics=true, yet the checkbox is unticked and locked, because
    // ConsentState masks every choice when it is not editable.
    assertFalse(widget("Submit metrics").active || ((Checkbox) widget("Submit metrics")).selected() || widget("Select all").active);
    click("Done");
    assertInstanceOf(TitleScreen.class, minecraft.screen);
    // Done wrote nothing: the file is exactly as written, still with no saved key.
    assertEquals(SAVED, Files.readString(SETTINGS));
  }

  @Test
  void renveraButtonSitsInTheRowAndOpensTheConsentScreen() {
    minecraft.setScreen(null);
    click("Telemetry Data...");
    final var telemetry = minecraft.screen;
    assertRow();
    minecraft.resize(600, 300);
    assertRow();
    click("RenveRa");
    click("Done");
    // Done on the consent screen goes back to the screen it was opened from.
    assertSame(telemetry, minecraft.screen);
  }

  // Three buttons 150 wide with 8 between them, centred in one row: RenveRa is the third
  private void assertRow() {
    // 466 is three widths of 150 plus two gaps of 8, and the third button starts 316 in, past two
    // buttons and two gaps. At a width of 500 that is 17 + 316 = 333.
    assertEquals((minecraft.screen.width - 466) / 2 + 316, widget("RenveRa").getX());
    assertEquals(widget("Privacy Statement").getY(), widget("RenveRa").getY());
  }
}
