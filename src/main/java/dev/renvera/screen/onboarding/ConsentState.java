/*
 * Copies the enabled flag and the three submission choices from a config when built, and lets a
 * screen read and toggle the choices. Apply then writes them to the registry's config and saves
 * it. The getters mask the stored values, while the setters and selectAll keep whatever they are
 * given.
 */
package dev.renvera.screen.onboarding;

import dev.renvera.config.SimpleConfig;
import dev.renvera.screen.registry.RenveRaRegistry;

import static dev.renvera.config.SimpleConfig.SUBMIT_ADDITIONAL_METRICS;
import static dev.renvera.config.SimpleConfig.SUBMIT_ERRORS;
import static dev.renvera.config.SimpleConfig.SUBMIT_METRICS;

/**
 * The choices being edited, written by apply. Switched off, each reads off and apply does nothing.
 */
public final class ConsentState {
  /**
   * Fixed at construction, so later changes to the config's enabled flag are not seen here.
   */
  private final boolean editable;
  private boolean submitMetrics;
  private boolean additionalMetrics;
  private boolean errorTracking;

  public ConsentState(final SimpleConfig config) {
    this.editable = config.enabled();
    this.submitMetrics = config.get(SUBMIT_METRICS);
    this.additionalMetrics = config.get(SUBMIT_ADDITIONAL_METRICS);
    this.errorTracking = config.get(SUBMIT_ERRORS);
  }

  public boolean editable() {
    return editable;
  }

  public boolean submitMetrics() {
    return editable && submitMetrics;
  }

  // Only with metrics on; the choice itself is kept for when metrics is turned on again
  public boolean additionalMetrics() {
    return submitMetrics() && additionalMetrics;
  }

  public boolean errorTracking() {
    return editable && errorTracking;
  }

  public void submitMetrics(final boolean value) {
    submitMetrics = value;
  }

  public void additionalMetrics(final boolean value) {
    additionalMetrics = value;
  }

  public void errorTracking(final boolean value) {
    errorTracking = value;
  }

  /**
   * Sets the raw choices, so with the state switched off the getters still read false afterwards.
   */
  public void selectAll(final boolean selected) {
    submitMetrics = selected;
    additionalMetrics = selected;
    errorTracking = selected;
  }

  public void apply(final RenveRaRegistry registry) {
    if (!editable) return;
    // Writes to the registry's config, which need not be the config passed to the constructor.
    final var config = registry.anyConfig();
    config.set(SUBMIT_METRICS, submitMetrics);
    config.set(SUBMIT_ADDITIONAL_METRICS, additionalMetrics);
    config.set(SUBMIT_ERRORS, errorTracking);
    // Save also sets saved, so consentPending is false from then on.
    config.save();
  }
}
