/*
 * Runs at the end of every title screen init. If FirstRunOnboarding.shouldOpen allows it, the
 * title screen is replaced at once by a first-run ConsentScreen that has the title screen as its
 * parent.
 */
package dev.renvera.screen.minecraft.mixin;

import dev.renvera.screen.minecraft.ConsentScreen;
import dev.renvera.screen.onboarding.FirstRunOnboarding;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Opens the consent screen in first-run mode once the title screen is set up.
 */
@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin extends Screen {

    /**
     * Only satisfies extending Screen; the mixin's code is merged into TitleScreen, so this is
     * never called.
     */
    private TitleScreenMixin(final Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void renvera$openFirstRun(final CallbackInfo callback) {
        if (FirstRunOnboarding.shouldOpen()) minecraft.setScreen(new ConsentScreen(this, true));
    }
}
