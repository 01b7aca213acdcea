/*
 * Draws the current in-game day number on the HUD for the local player. A HUD layer is registered
 * once at client start, and on every frame it re-reads the shared config, skips drawing when that
 * config or the hide check says so, and otherwise paints "Day: N" using the configured position,
 * colour and opacity.
 */
package com.prinolin;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class DayHUDMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("only-time", "day_counter"),
                (graphics, deltaTracker) -> {
                    DaylightHUDConfig config = AutoConfig.getConfigHolder(DaylightHUDConfig.class).getConfig();
                    // The config is fetched inside the layer on every frame, so edits take effect
                    // without re-registering anything.
                    if (!config.dayCounterEnabled || DaylightHUDMod.isHudHidden()) return;

                    Minecraft mc = Minecraft.getInstance();
                    if (mc.player == null || mc.level == null) return;
                    // The drag screen draws its own preview of this text, so skipping here avoids
                    // showing it twice.
                    if (mc.screen instanceof DragPositionScreen) return;

                    // A day lasts 24000 ticks and counting starts at 1, so a game time of 30000
                    // gives 30000 / 24000 + 1 = day 2.
                    long day = mc.level.getLevelData().getGameTime() / 24000L + 1;
                    int totalHeight = mc.getWindow().getGuiScaledHeight();
                    // A negative Y means "not placed yet" and anchors the text 15 pixels above the
                    // scaled bottom edge.
                    int y = config.dayCounterY < 0 ? totalHeight - 15 : config.dayCounterY;
                    // Opacity is a percentage that becomes the alpha byte; 50 gives 50 * 255 / 100
                    // = 127, shifted to 0x7F000000.
                    int alpha = (config.dayCounterOpacity * 255 / 100) << 24;
                    int color = alpha | (config.dayCounterColor.getRgb() & 0x00FFFFFF);
                    graphics.text(mc.font, "Day: " + day, config.dayCounterX, y, color, true);
                }
        );
    }

}
