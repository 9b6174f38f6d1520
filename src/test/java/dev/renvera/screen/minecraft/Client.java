package dev.renvera.screen.minecraft;

import dev.renvera.screen.registry.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

// Drives the stand-in client as a user does; each test class is one run of the game, in target/
class Client {
  static final Path SETTINGS = Path.of("config", "renvera.properties");
  final Minecraft minecraft = new Minecraft();

  static {
    // Before a test uses a game class, so that the mixins apply
    stubs.Loader.boot();
  }

  static void register(final String project, final String... additionalMetrics) {
    RenveRaRegistry.instance().register(new RenveRaRegistration(project, additionalMetrics.length > 0, true, Set.of(additionalMetrics)));
  }

  AbstractWidget widget(final String text) {
    return minecraft.screen.children().stream().filter(widget -> widget.getMessage().getString().equals(text)).findFirst().orElseThrow();
  }

  void click(final String text) {
    minecraft.screen.mouseClicked(widget(text).getX() + 1, widget(text).getY() + 1, 0);
  }

  TextArea text() {
    return (TextArea) minecraft.screen.children().stream().filter(TextArea.class::isInstance).findFirst().orElseThrow();
  }

  // The style of the first character of part in the consent text
  Style style(final String part) {
    final var styles = new ArrayList<Style>();
    text().getMessage().visit(Style.EMPTY, (position, style, codePoint) -> styles.add(style));
    return styles.get(text().getMessage().getString().indexOf(part));
  }
}
