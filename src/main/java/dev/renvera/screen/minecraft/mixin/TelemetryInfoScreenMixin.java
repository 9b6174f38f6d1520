/*
 * Mixin into the telemetry info screen that adds a button which opens ConsentScreen with the
 * telemetry screen as its parent. After init, and after each repositionElements if that method
 * exists, the privacy statement and give-feedback buttons are found by their translation keys.
 * When both are found and share a row, all three buttons are laid out as one centered row.
 * Otherwise the new button keeps its first bounds at the top right.
 */
package dev.renvera.screen.minecraft.mixin;

import dev.renvera.screen.minecraft.ConsentScreen;
import dev.renvera.screen.onboarding.ConsentText;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.telemetry.TelemetryInfoScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a RenveRa button to the telemetry info screen that opens the consent screen, which
 * returns here when closed.
 */
@Mixin(TelemetryInfoScreen.class)
public abstract class TelemetryInfoScreenMixin extends Screen {

    @Unique
    private static final int renvera$SPACING = 8;

    @Unique
    private @Nullable Button renvera$button;

    private TelemetryInfoScreenMixin(final Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void renvera$addButton(final CallbackInfo callback) {
        // These top right bounds, 150 by 20 and 6 pixels in from the edges, stay in use whenever
        // the row cannot be centered.
        renvera$button = addRenderableWidget(Button.builder(Component.literal(ConsentText.BUTTON), button -> minecraft.setScreen(new ConsentScreen(this)))
                .bounds(width - 150 - 6, 6, 150, 20)
                .build());
        renvera$positionButton();
    }

    /**
     * require = 0 lets the mixin apply without error when no repositionElements method matches.
     */
    @Inject(method = "repositionElements", at = @At("TAIL"), require = 0)
    private void renvera$repositionButton(final CallbackInfo callback) {
        renvera$positionButton();
    }

    // Centers the privacy, feedback and RenveRa buttons as one row when the first two share a row
    @Unique
    private void renvera$positionButton() {
        final var button = renvera$button;
        final var privacy = renvera$findButton("telemetry_info.button.privacy_statement");
        final var feedback = renvera$findButton("telemetry_info.button.give_feedback");
        // Leaves every button untouched if any of the three is missing or the two vanilla buttons
        // are on different rows.
        if (button == null || privacy == null || feedback == null || privacy.getY() != feedback.getY()) return;

        // Three 150 wide buttons give 450 + 16 = 466; on a 500 wide screen privacy starts at 17,
        // feedback at 175 and the new button at 333.
        final var width = privacy.getWidth() + feedback.getWidth() + button.getWidth() + 2 * renvera$SPACING;
        privacy.setX((this.width - width) / 2);
        feedback.setX(privacy.getX() + privacy.getWidth() + renvera$SPACING);
        button.setX(feedback.getX() + feedback.getWidth() + renvera$SPACING);
        button.setY(feedback.getY());
    }

    @Unique
    private @Nullable Button renvera$findButton(final String key) {
        // Returns the first Button whose message is a translation with the given key, or null if
        // none matches.
        for (final GuiEventListener child : children()) {
            if (child instanceof Button button
                    && button.getMessage().getContents() instanceof TranslatableContents contents
                    && contents.getKey().equals(key)) {
                return button;
            }
        }
        return null;
    }
}
