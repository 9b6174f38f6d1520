package dev.renvera.screen.minecraft;

import static dev.renvera.config.SimpleConfig.*;
import static net.minecraft.ChatFormatting.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.renvera.config.*;
import java.io.*;
import java.nio.file.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import org.junit.jupiter.api.*;

class ConsentScreenTest extends Client {
  @BeforeAll
  static void registerTwoProjects() throws IOException {
    // Starts with no file, so every choice reads off and consent is pending once projects are
    // registered.
    Files.deleteIfExists(SETTINGS);
    register("Alpha", "zoom", "biome");
    register("Beta");
  }

  ConsentScreenTest() {
    // The one-argument screen is the one opened outside the first run, with null as the screen to
    // go back to.
    minecraft.setScreen(new ConsentScreen(null));
  }

  // The only test that saves; it leaves every choice off, as the others start
  @Test
  void promptsOnceWhilePendingAndDoneOrEscSavesForTheNextStart() {
    // Going to the title screen with consent pending brings up the first-run consent screen
    // through the mixin, and after Esc a consent screen still shows.
    minecraft.setScreen(null);
    minecraft.screen.keyPressed(256);
    assertInstanceOf(ConsentScreen.class, minecraft.screen);
    click("Select all");
    click("Done");
    // A new instance reads the file afresh, so this checks what save wrote to disk.
    final var saved = new SimpleConfig();
    assertTrue(saved.saved() && saved.get(SUBMIT_ADDITIONAL_METRICS));
    // With the choices saved, the title screen no longer gives way to the consent screen.
    minecraft.setScreen(null);
    assertInstanceOf(TitleScreen.class, minecraft.screen);
    // Outside the first run, Esc closes and saves too
    minecraft.setScreen(new ConsentScreen(null));
    click("Unselect all");
    minecraft.screen.keyPressed(256);
    // The first save had error reports on, so reading false shows that Esc wrote the unselected
    // choices.
    assertFalse(new SimpleConfig().get(SUBMIT_ERRORS));
  }

  @Test
  void showsTheTranslatedTextWithEachProjectItsColoursAndLinks() {
    final var text = text().getMessage().getString();
    // No raw translation key may remain, so every key used must have a translation.
    assertFalse(text.contains("renvera.consent"));
    // Each choice shows (disabled) while it is off. Beta, registered without additional metrics,
    // lists error reports only. Alpha's entries come sorted, biome before zoom, whatever order
    // Set.of gives.
    assertTrue(text.contains("Alpha:\n  - Metrics (disabled)\n  - Error reports (disabled)\n"
        + "  - Additional metrics (disabled):\n    - biome\n    - zoom\n  Beta:\n  - Error reports (disabled)\n\n"));
    // The link style carries its URL as insertion; the second link's text leaves out the scheme,
    // but its insertion keeps it.
    assertEquals("https://renvera.dev/privacy", style("https://renvera.dev/privacy").getInsertion());
    assertEquals("https://renvera.dev/info", style("renvera.dev/info").getInsertion());
    // Project names are yellow, and choices that are off are gray.
    assertEquals(YELLOW, style("Alpha").color());
    assertEquals(GRAY, style("Metrics (disabled)").color());
  }

  @Test
  void choicesAndTextFollowEachClickAndKeepTheScroll() {
    // One notch down before the resize, so the later check shows the scroll surviving it.
    minecraft.screen.mouseScrolled(text().getX() + 1, text().getY() + 1, -1);
    minecraft.resize(450, 250);
    click("Submit metrics");
    click("Submit additional metrics");
    // Additional metrics switched on turns its entries dark aqua.
    assertEquals(DARK_AQUA, style("biome").color());
    click("Submit metrics");
    // Metrics off makes the additional checkbox inactive and unticked, and its entries turn gray
    // again.
    assertFalse(widget("Submit additional metrics").active || ((Checkbox) widget("Submit additional metrics")).selected());
    assertEquals(GRAY, style("biome").color());
    click("Submit metrics");
    assertTrue(((Checkbox) widget("Submit additional metrics")).selected());
    click("Select all");
    assertEquals(AQUA, style("Error reports\n\n").color());
    // The notch of -1 scrolled by 9, one line of text, and the resize and all the clicks kept it.
    assertEquals(9, text().scrollPosition());
  }

  @Test
  void leftClickOnALinkOpensItsConfirmation() {
    final var area = text();
    // The text starts with the RenveRa link; its tenth character is plain text
    minecraft.screen.mouseClicked(area.getX() + 64, area.getY() + 5, 0);
    minecraft.screen.mouseClicked(area.getX() + 5, area.getY() + 5, 1);
    assertInstanceOf(ConsentScreen.class, minecraft.screen);
    // A left click on the link opens the confirmation, whose label is the URL.
    minecraft.screen.mouseClicked(area.getX() + 5, area.getY() + 5, 0);
    assertInstanceOf(ConfirmLinkScreen.class, minecraft.screen);
    widget("https://renvera.dev/mods");
  }

  @Test
  void wheelScrollsALineANotchWithinTheText() {
    final var area = text();
    // Up one notch at the top clamps to 0, down 100 notches clamps at the end, then up one notch.
    for (final var notches : new int[]{1, -100, 1}) minecraft.screen.mouseScrolled(area.getX() + 1, area.getY() + 1, notches);
    // The end is the inner height plus 8 of padding minus the height, and the last notch takes off
    // one 9-pixel line.
    assertEquals(area.getInnerHeight() + 8 - area.getHeight() - 9, area.scrollPosition());
  }
}
