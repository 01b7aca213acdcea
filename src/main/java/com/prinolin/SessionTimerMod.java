/*
 * Draws an on-screen timer that shows how long the game has run since this class was loaded. The
 * HUD callback runs every frame and reads the current config each time. It returns early when the
 * timer is disabled, when no player exists, while the drag-position screen is open or when the HUD
 * is hidden. Otherwise it formats the elapsed time and draws it at the configured position and
 * color.
 */
package com.prinolin;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class SessionTimerMod implements ClientModInitializer {
    /**
     * Set once when the class initializes, so the count starts at mod load rather than at world
     * join.
     */
    private static final long SESSION_START = System.currentTimeMillis();

    @Override
    public void onInitializeClient() {
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("only-time", "session_timer"),
                (graphics, deltaTracker) -> {
                    DaylightHUDConfig config = AutoConfig.getConfigHolder(DaylightHUDConfig.class).getConfig();
                    if (!config.sessionTimerEnabled) return;

                    Minecraft mc = Minecraft.getInstance();
                    if (mc.player == null) return;
                    if (mc.screen instanceof DragPositionScreen) return;
                    if (DaylightHUDMod.isHudHidden()) return;

                    // Integer division drops milliseconds: 3,725,400 ms gives 3725 s, which
                    // becomes 1h 02m 05s.
                    long elapsed = (System.currentTimeMillis() - SESSION_START) / 1000;
                    long hours = elapsed / 3600;
                    long minutes = (elapsed % 3600) / 60;
                    long seconds = elapsed % 60;

                    String text;
                    // Under an hour, the hours field is left out, so 125 s shows as "Session: 02m
                    // 05s".
                    if (hours > 0) {
                        text = String.format("Session: %dh %02dm %02ds", hours, minutes, seconds);
                    } else {
                        text = String.format("Session: %02dm %02ds", minutes, seconds);
                    }

                    // Opacity is a percentage; scale it to the alpha byte.
                    int alpha = (config.sessionTimerOpacity * 255 / 100) << 24;
                    // The mask discards any alpha from the stored color, so only the opacity
                    // setting controls it. For example, opacity 50 gives 127, shifted to
                    // 0x7F000000.
                    int color = alpha | (config.sessionTimerColor.getRgb() & 0x00FFFFFF);

                    graphics.text(mc.font, text, config.sessionTimerX, config.sessionTimerY, color, true);
                }
        );
    }
}
