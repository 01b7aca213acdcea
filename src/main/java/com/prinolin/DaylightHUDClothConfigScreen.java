/*
 * Builds the settings screen on the config object AutoConfig holds: each entry starts from a
 * field's value and its save consumer writes the edit back into that object, after which the
 * saving runnable writes the file. The category helper adds the toggle, colour and opacity entries
 * every overlay shares and returns the category, so daylight and local time can append their own
 * entries after them. Each time the screen initialises, four position buttons are added along its
 * bottom; each opens DragPositionScreen with a text preview, and its callback sets that overlay's
 * coordinates and saves the file at once.
 */
package com.prinolin;

import java.time.LocalTime;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The settings screen, one category per overlay. Positions are not typed in: a button per overlay
 * opens DragPositionScreen.
 */
public class DaylightHUDClothConfigScreen {

    public static Screen create(Screen parent) {
        ConfigHolder<DaylightHUDConfig> holder = AutoConfig.getConfigHolder(DaylightHUDConfig.class);
        // Later calls to getConfigHolder return this same holder, so the save consumers and
        // position callbacks below all write into one shared instance.
        DaylightHUDConfig config = holder.getConfig();
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Daylight HUD"))
                .setSavingRunnable(holder::save);
        ConfigEntryBuilder entries = builder.entryBuilder();

        ConfigCategory daylight = category(builder, "Daylight", config.daylightHudEnabled, value -> config.daylightHudEnabled = value,
                config.daylightTextColor, value -> config.daylightTextColor = value, config.daylightOpacity, value -> config.daylightOpacity = value);
        daylight.addEntry(entries.startStrField(Component.literal("Day Label"), config.daytimeLabel)
                .setSaveConsumer(value -> config.daytimeLabel = value).build());
        daylight.addEntry(entries.startStrField(Component.literal("Night Label"), config.nighttimeLabel)
                .setSaveConsumer(value -> config.nighttimeLabel = value).build());
        // The name provider is handed a raw Enum, hence the cast before reading the display name;
        // that name is what the selector shows for each choice.
        daylight.addEntry(entries.startEnumSelector(Component.literal("Time Left Format"), TimeLeftFormat.class, config.timeLeftFormat)
                .setEnumNameProvider(value -> ((TimeLeftFormat) value).getDisplayName())
                .setSaveConsumer(value -> config.timeLeftFormat = value).build());
        daylight.addEntry(entries.startEnumSelector(Component.literal("Time Left Position"), TimeLeftPosition.class, config.timeLeftPosition)
                .setEnumNameProvider(value -> ((TimeLeftPosition) value).getDisplayName())
                .setSaveConsumer(value -> config.timeLeftPosition = value).build());

        category(builder, "Day Counter", config.dayCounterEnabled, value -> config.dayCounterEnabled = value,
                config.dayCounterColor, value -> config.dayCounterColor = value, config.dayCounterOpacity, value -> config.dayCounterOpacity = value);

        ConfigCategory localTime = category(builder, "Local Time", config.localTimeEnabled, value -> config.localTimeEnabled = value,
                config.localTimeColor, value -> config.localTimeColor = value, config.localTimeOpacity, value -> config.localTimeOpacity = value);
        localTime.addEntry(entries.startBooleanToggle(Component.literal("12-Hour Clock"), config.localTime12Hour)
                .setSaveConsumer(value -> config.localTime12Hour = value).build());
        localTime.addEntry(entries.startEnumSelector(Component.literal("Format"), LocalTimeFormat.class, config.localTimeFormat)
                .setEnumNameProvider(value -> ((LocalTimeFormat) value).getDisplayName())
                .setSaveConsumer(value -> config.localTimeFormat = value).build());

        category(builder, "Session Timer", config.sessionTimerEnabled, value -> config.sessionTimerEnabled = value,
                config.sessionTimerColor, value -> config.sessionTimerColor = value, config.sessionTimerOpacity, value -> config.sessionTimerOpacity = value);

        // Init clears the widgets, so the buttons are added after each one; that also picks up a
        // position just dragged.
        builder.setAfterInitConsumer(screen -> {
            Screens.getButtons(screen).add(positionButton(screen, 0, "Move Daylight", daylightPreview(config),
                    config.daylightHudX, config.daylightHudY, (x, y) -> { config.daylightHudX = x; config.daylightHudY = y; }));
            Screens.getButtons(screen).add(positionButton(screen, 1, "Move Day Counter", List.of(() -> "Day: 1"),
                    config.dayCounterX, config.dayCounterY, (x, y) -> { config.dayCounterX = x; config.dayCounterY = y; }));
            // This supplier reads localTime12Hour and the format each time it is called, so the
            // preview follows the current time and whatever those fields hold then.
            Screens.getButtons(screen).add(positionButton(screen, 2, "Move Local Time", List.of(() -> LocalTime.now().format(config.localTime12Hour
                            ? LocalTimeHUDMod.get12HourFormatter(config.localTimeFormat)
                            : config.localTimeFormat.getFormatter())),
                    config.localTimeX, config.localTimeY, (x, y) -> { config.localTimeX = x; config.localTimeY = y; }));
            Screens.getButtons(screen).add(positionButton(screen, 3, "Move Session Timer", List.of(() -> "Session: 00m 00s"),
                    config.sessionTimerX, config.sessionTimerY, (x, y) -> { config.sessionTimerX = x; config.sessionTimerY = y; }));
        });
        return builder.build();
    }

    // Every overlay has an on/off toggle, a colour and an opacity.
    private static ConfigCategory category(ConfigBuilder builder, String name, boolean enabled, Consumer<Boolean> saveEnabled,
            HudColor color, Consumer<HudColor> saveColor, int opacity, Consumer<Integer> saveOpacity) {
        ConfigEntryBuilder entries = builder.entryBuilder();
        ConfigCategory category = builder.getOrCreateCategory(Component.literal(name));
        // Boolean and int values are copied when passed in, so each entry shows the field as it
        // was when the screen was built.
        category.addEntry(entries.startBooleanToggle(Component.literal("Enabled"), enabled).setSaveConsumer(saveEnabled).build());
        category.addEntry(entries.startEnumSelector(Component.literal("Color"), HudColor.class, color).setSaveConsumer(saveColor).build());
        category.addEntry(entries.startIntSlider(Component.literal("Opacity"), opacity, 0, 100).setSaveConsumer(saveOpacity).build());
        return category;
    }

    // The drag screen saves the new position at once, whether or not the settings are saved.
    private static Button positionButton(Screen settings, int index, String label, List<Supplier<String>> preview, int x, int y,
            BiConsumer<Integer, Integer> onSave) {
        // andThen runs onSave first, so the new x and y are in the config before the holder writes
        // the whole object; edits still pending in the settings entries are not in it yet.
        BiConsumer<Integer, Integer> save = onSave.andThen((newX, newY) -> AutoConfig.getConfigHolder(DaylightHUDConfig.class).save());
        // The bounds put four 120-wide buttons 124 apart, 492 pixels in all, starting 246 left of
        // centre; on a 640 by 360 screen index 0 covers x 74 to 193 and index 3 x 446 to 565, both
        // at y 308 to 327.
        return Button.builder(Component.literal(label), button -> Minecraft.getInstance().setScreen(new DragPositionScreen(settings, preview, x, y, save)))
                .bounds(settings.width / 2 - 246 + index * 124, settings.height - 52, 120, 20)
                .build();
    }

    // The daylight text for a full day left, in the overlay's layout.
    private static List<Supplier<String>> daylightPreview(DaylightHUDConfig config) {
        // Label, format and position are read when the screen initialises, so the preview shows
        // the values saved in the config, not unsaved edits in the fields above.
        String phase = config.daytimeLabel;
        // 12542 formatted as MINUTES_SECONDS gives 10:27 left, the text the tests expect from this
        // preview.
        String timeLeft = config.timeLeftFormat.format(12542);
        // The switch expression has no default, so adding a TimeLeftPosition constant stops this
        // from compiling until a case is added; BELOW and ABOVE give two preview lines, SAME_LINE
        // one.
        return switch (config.timeLeftPosition) {
            case SAME_LINE -> List.of(() -> phase + " " + timeLeft);
            case BELOW -> List.of(() -> phase, () -> timeLeft);
            case ABOVE -> List.of(() -> timeLeft, () -> phase);
        };
    }
}
