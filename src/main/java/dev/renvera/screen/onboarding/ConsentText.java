/*
 * Builds the consent screen text as a flat list of segments: plain text, translation keys with
 * argument segments, and links. create walks each registration in RenveRaRegistry, listing the
 * project name and the features it declares, with wording and color chosen by the matching choice
 * in ConsentState. The records hold keys and optional colors, not resolved text.
 */
package dev.renvera.screen.onboarding;

import dev.renvera.screen.registry.RenveRaRegistry;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.jspecify.annotations.Nullable;

public final class ConsentText {
  public static final URI MODS_URL = URI.create("https://renvera.dev/mods");
  public static final URI ABUSE_URL = URI.create("https://renvera.dev/abuse");
  public static final URI INFO_URL = URI.create("https://renvera.dev/info");
  public static final URI PRIVACY_URL = URI.create("https://renvera.dev/privacy");

  public static final String BUTTON = "RenveRa";
  public static final String TITLE = "renvera.consent.title";
  public static final String SUBMIT_METRICS = "renvera.consent.submit_metrics";
  public static final String SUBMIT_ADDITIONAL_METRICS = "renvera.consent.submit_additional_metrics";
  public static final String SUBMIT_ERRORS = "renvera.consent.submit_errors";
  public static final String SELECT_ALL = "renvera.consent.select_all";
  public static final String UNSELECT_ALL = "renvera.consent.unselect_all";
  /**
   * Unlike the other keys, this one is outside the renvera namespace.
   */
  public static final String DONE = "gui.done";

  private ConsentText() {
  }

  /**
   * Segments come in a fixed order: the description, a blank line, the installed-mods header, one
   * block per registration in registry order, then the learn-more line.
   */
  public static List<Segment> create(final ConsentState state) {
    final var text = new ArrayList<Segment>();

    // These three links are the description's arguments, in this order: the project name, the
    // abuse address and the privacy address.
    text.add(new Translation(
      "renvera.consent.description",
      null,
      List.of(
        new Link(new Literal("RenveRa", null), MODS_URL),
        new Link(new Literal(ABUSE_URL.toString(), null), ABUSE_URL),
        new Link(new Literal(PRIVACY_URL.toString(), null), PRIVACY_URL))));
    text.add(new Literal("\n\n", null));
    text.add(new Translation("renvera.consent.installed_mods", null, List.of()));

    RenveRaRegistry.instance().registrations().forEach(registration -> {
      text.add(new Literal("\n  ", null));
      text.add(new Literal(registration.projectName(), Color.YELLOW));
      text.add(new Literal(":", null));

      // A feature line appears only if the registration declares it; the state flag picks only its
      // wording and color.
      if (registration.metrics()) {
        feature(text, "renvera.consent.default_metrics", state.submitMetrics());
      }

      if (registration.errorTracking()) {
        feature(text, "renvera.consent.error_tracking", state.errorTracking());
      }

      // An empty set skips the heading. Names are sorted, so the order does not depend on the set.
      // One flag colors all of them, so they are either all dark aqua or all gray.
      if (!registration.additionalMetrics().isEmpty()) {
        feature(text, "renvera.consent.additional_metrics", state.additionalMetrics());
        registration.additionalMetrics().stream().sorted().forEach(metric -> {
          text.add(new Literal("\n    - ", null));
          text.add(new Literal(metric, state.additionalMetrics() ? Color.DARK_AQUA : Color.GRAY));
        });
      }
    });

    text.add(new Literal("\n\n", null));
    text.add(new Translation(
      "renvera.consent.learn_more",
      null,
      List.of(new Link(new Translation("renvera.consent.learn_more.link", null, List.of()), INFO_URL))));

    return text;
  }

  /**
   * A disabled feature uses the key with ".disabled" appended, e.g.
   * renvera.consent.error_tracking.disabled, drawn in gray.
   */
  private static void feature(final List<Segment> text, final String key, final boolean enabled) {
    // The two-space indent nests the feature under the project name; the metric names below use
    // four.
    text.add(new Literal("\n  - ", null));
    text.add(enabled ? new Translation(key, Color.AQUA, List.of()) : new Translation(key + ".disabled", Color.GRAY, List.of()));
  }

  public sealed interface Segment permits Literal, Translation, Link {
  }

  public enum Color {
    AQUA,
    DARK_AQUA,
    GRAY,
    YELLOW
  }

  /**
   * A null color means no color is set.
   */
  public record Literal(String text, @Nullable Color color) implements Segment {
  }

  public record Translation(String key, @Nullable Color color, List<Segment> args) implements Segment {
  }

  public record Link(Segment text, URI uri) implements Segment {
  }
}
