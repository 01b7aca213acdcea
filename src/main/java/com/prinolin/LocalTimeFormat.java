/*
 * Choices for how much of the local clock time to show. Each constant builds its 24-hour
 * DateTimeFormatter once, from a fixed pattern, alongside the label shown for it. The matching
 * 12-hour patterns are chosen separately in LocalTimeHUDMod.
 */
package com.prinolin;

import java.time.format.DateTimeFormatter;

import net.minecraft.network.chat.Component;

public enum LocalTimeFormat {
    HOURS_ONLY("HH",      Component.literal("Hours only")),
    HOURS_MINUTES("HH:mm", Component.literal("Hours & Minutes")),
    HOURS_MINUTES_SECONDS("HH:mm:ss", Component.literal("Hours, Minutes & Seconds"));

    private final DateTimeFormatter formatter;
    private final Component displayName;

    LocalTimeFormat(String pattern, Component displayName) {
        this.formatter = DateTimeFormatter.ofPattern(pattern);
        this.displayName = displayName;
    }

    public DateTimeFormatter getFormatter() { return formatter; }
    public Component getDisplayName() { return displayName; }
}
