package dev.renvera.screen.onboarding;

import dev.renvera.config.SimpleConfig;
import dev.renvera.screen.registry.RenveRaRegistry;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FirstRunOnboarding {
  private static final AtomicBoolean OPENED = new AtomicBoolean();

  private FirstRunOnboarding() {
  }

  /**
   * The config and pending checks run first, so a call made while either fails does not use up the
   * single opening.
   */
  public static boolean shouldOpen() {
    if (!SimpleConfig.enabledFlag()) return false;
    if (!RenveRaRegistry.instance().consentPending()) return false;
    // Only the first caller gets true, so the screen opens once per run
    return OPENED.compareAndSet(false, true);
  }
}
