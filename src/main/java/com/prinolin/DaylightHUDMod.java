/*
 * Draws a client-side HUD line showing whether it is day or night and how long the current phase
 * has left, and lets two keys open the settings screen and hide the HUD. onInitializeClient
 * registers the config first, then the key mappings, a tick handler and the HUD element. The tick
 * handler writes the static hudHidden flag and the renderer reads it. The renderer also reads the
 * registered config holder on every frame.
 */
package com.prinolin;

import com.mojang.blaze3d.platform.InputConstants;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class DaylightHUDMod implements ClientModInitializer {
	
	/**
	 * Both key fields are assigned in onInitializeClient, so their getters return null until it
	 * has run.
	 */
	private static KeyMapping configKey;
	private static KeyMapping toggleHudKey;
	/**
	 * Flipped by the toggle key in the tick handler and checked by the renderer before any
	 * drawing.
	 */
	private static boolean hudHidden = false;
	
	public static KeyMapping getConfigKey() {
		return configKey;
	}
	
	public static KeyMapping getToggleHudKey() {
		return toggleHudKey;
	}
	
	public static boolean isHudHidden() {
		return hudHidden;
	}
	
	@Override
	public void onInitializeClient() {
		
		// Register config
		AutoConfig.register(DaylightHUDConfig.class, GsonConfigSerializer::new);
		
		// Keybind to open config: G
	configKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping(
                        "key.daylighthud.config",
                        InputConstants.Type.KEYSYM,
                        GLFW.GLFW_KEY_G,
                        KeyMapping.Category.MISC
                )
        );

        // Keybind to toggle HUD: H
        toggleHudKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping(
                        "key.daylighthud.toggle",
                        InputConstants.Type.KEYSYM,
                        GLFW.GLFW_KEY_H,
                        KeyMapping.Category.MISC
                )
        );

		// Handle keypress
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Draining every queued click means two presses in one tick open and then close the
            // screen again.
            while (configKey.consumeClick()) {
                // An open screen is recognised as the settings screen only when its class name
                // contains "ClothConfigScreen".
                if (client.screen != null && client.screen.getClass().getName().contains("ClothConfigScreen")) {
                    client.setScreen(null);
                } else {
                    client.setScreen(DaylightHUDClothConfigScreen.create(client.screen));
                }
            }
            while (toggleHudKey.consumeClick()) {
                hudHidden = !hudHidden;
            }
		});

		// Render HUD
	HudElementRegistry.addLast(
			Identifier.fromNamespaceAndPath("only-time", "daylight_hud"),
			(graphics, deltaTracker) -> {
				// Fetching the config each frame lets setting changes show without a restart,
				// provided register has already run.
				DaylightHUDConfig config = AutoConfig.getConfigHolder(DaylightHUDConfig.class).getConfig();

				if (!config.daylightHudEnabled || hudHidden) return;

				Minecraft mc = Minecraft.getInstance();
				if (mc.level == null || mc.player == null) return;
				if (mc.screen instanceof DragPositionScreen) return; // hide HUD while dragging

				long clockTime = mc.level.getDefaultClockTime();
				// A non-positive clock time falls back to the game time, and the modulo folds it
				// into one day: 30000 becomes 6000.
				long timeInDay = (clockTime > 0 ? clockTime : mc.level.getLevelData().getGameTime()) % 24000L;

				boolean isDay = timeInDay < 12542;
				// For example, 6000 is day with 6542 ticks left, while 20000 is night with 4000
				// ticks left.
				long ticksLeft = isDay ? (12542 - timeInDay) : (24000 - timeInDay);

				String phase = isDay ? config.daytimeLabel : config.nighttimeLabel;
				String timeLeft = config.timeLeftFormat.format(ticksLeft);

				// Opacity is a percentage scaled to an alpha byte: 50 gives 127, which shifts to
				// 0x7F000000.
				int alpha = (config.daylightOpacity * 255 / 100) << 24;
				int color = alpha | (config.daylightTextColor.getRgb() & 0x00FFFFFF);

				int x = config.daylightHudX;
				int y = config.daylightHudY;

				switch (config.timeLeftPosition) {
				case SAME_LINE:
					graphics.text(mc.font, phase + " " + timeLeft, x, y, color, true);
					break;
				case BELOW:
					graphics.text(mc.font, phase, x, y, color, true);
					graphics.text(mc.font, timeLeft, x, y + 10, color, true);
					break;
				case ABOVE:
					graphics.text(mc.font, timeLeft, x, y, color, true);
					graphics.text(mc.font, phase, x, y + 10, color, true);
					break;
				}
			});
	}
}
