/*
 * Keeps the consent settings as text properties, loaded once from config/renvera.properties under
 * the working directory. It reads them back as booleans and writes all of them on save, which also
 * marks the choices as made.
 */
package dev.renvera.config;

import dev.renvera.screen.registry.RenveRaRegistry;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * RenveRa's settings in the game directory: read at start, written on save.
 */
public final class SimpleConfig {
  public static final String SUBMIT_METRICS = "submit_metrics";
  public static final String SUBMIT_ADDITIONAL_METRICS = "submit_additional_metrics";
  public static final String SUBMIT_ERRORS = "submit_errors";
  private static final Path FILE = Path.of("config", "renvera.properties");

  private final Properties properties = new Properties();

  public SimpleConfig() {
    // With no file yet, every property is absent, so enabled() gives true and each get gives
    // false.
    if (!Files.exists(FILE)) return;
    try (final var reader = Files.newBufferedReader(FILE)) {
      properties.load(reader);
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Reads the registry's shared config, not any instance a caller holds.
   */
  public static boolean enabledFlag() {
    return RenveRaRegistry.instance().anyConfig().enabled();
  }

  public boolean enabled() {
    // Only the exact text false switches off; an absent key or any other value, even FALSE, keeps
    // it on.
    return !"false".equals(properties.getProperty("enabled"));
  }

  public boolean saved() {
    return get("saved");
  }

  public boolean get(final String key) {
    // True only for true in any letter case; an absent key gives null, which parses as false.
    return Boolean.parseBoolean(properties.getProperty(key));
  }

  public void set(final String key, final boolean value) {
    properties.setProperty(key, String.valueOf(value));
  }

  /**
   * Sets saved before storing, so the written file and this instance both report saved() as true
   * afterwards.
   */
  public void save() {
    set("saved", true);
    try {
      // Creates the config folder on the first save; the writer then replaces the whole file.
      Files.createDirectories(FILE.getParent());
      try (final var writer = Files.newBufferedWriter(FILE)) {
        properties.store(writer, "RenveRa");
      }
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
