/*
 * One project's name and the telemetry features it declares.
 */
package dev.renvera.screen.registry;

import java.util.Set;

public record RenveRaRegistration(
  String projectName,
  boolean metrics,
  boolean errorTracking,
  Set<String> additionalMetrics
) {
}
