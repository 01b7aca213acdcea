/*
 * Draws the real-world system clock time on the HUD. A layer registered at client start re-reads
 * the shared config on every frame. It stops if the display is off, hidden, or the drag screen is
 * open. Otherwise it formats the current time in either the 24-hour pattern for the chosen format
 * or a matching 12-hour pattern, and draws it with the configured position, colour and opacity.
 */
package com.prinolin;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class LocalTimeHUDMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("only-time", "local_time"),
                (graphics, deltaTracker) -> {
                    DaylightHUDConfig config = AutoConfig.getConfigHolder(DaylightHUDConfig.class).getConfig();
                    if (!config.localTimeEnabled || DaylightHUDMod.isHudHidden()) return;

                    Minecraft mc = Minecraft.getInstance();
                    // Only a player is required. The system clock does not depend on the loaded
                    // level.
                    if (mc.player == null) return;
                    if (mc.screen instanceof DragPositionScreen) return;

                    DateTimeFormatter formatter = config.localTime12Hour
                            ? get12HourFormatter(config.localTimeFormat)
                            : config.localTimeFormat.getFormatter();

                    // LocalTime.now uses the system clock and default time zone, not game time.
                    String timeStr = LocalTime.now().format(formatter);
                    // The percentage becomes the alpha byte the same way as for the day counter.
                    // 100 gives 0xFF000000.
                    int alpha = (config.localTimeOpacity * 255 / 100) << 24;
                    int color = alpha | (config.localTimeColor.getRgb() & 0x00FFFFFF);
                    graphics.text(mc.font, timeStr, config.localTimeX, config.localTimeY, color, true);
                }
        );
    }

    /**
     * A new 12-hour formatter is built on each call for the given format, and the switch covers
     * every constant. For example, 14:05 under HOURS_MINUTES gives "2:05" followed by the locale's
     * AM/PM marker.
     */
    public static DateTimeFormatter get12HourFormatter(LocalTimeFormat format) {
        return switch (format) {
            case HOURS_ONLY -> DateTimeFormatter.ofPattern("h a");
            case HOURS_MINUTES -> DateTimeFormatter.ofPattern("h:mm a");
            case HOURS_MINUTES_SECONDS -> DateTimeFormatter.ofPattern("h:mm:ss a");
        };
    }
}
