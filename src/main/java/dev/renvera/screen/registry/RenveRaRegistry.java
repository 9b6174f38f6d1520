package dev.renvera.screen.registry;

import dev.renvera.config.SimpleConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The projects that other mods register, and the user's consent settings.
 */
public final class RenveRaRegistry {
  private static final RenveRaRegistry INSTANCE = new RenveRaRegistry();

  private final List<RenveRaRegistration> registrations = new CopyOnWriteArrayList<>();
  private final SimpleConfig config = new SimpleConfig();

  private RenveRaRegistry() {
  }

  public static RenveRaRegistry instance() {
    return INSTANCE;
  }

  public void register(final RenveRaRegistration registration) {
    registrations.add(registration);
  }

  // In the order registered
  public List<RenveRaRegistration> registrations() {
    return List.copyOf(registrations);
  }

  public SimpleConfig anyConfig() {
    return config;
  }

  // While a project collects data and the user has not chosen yet
  public boolean consentPending() {
    return !registrations.isEmpty() && !config.saved();
  }
}
