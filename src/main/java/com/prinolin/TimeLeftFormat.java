/*
 * Turns a remaining tick count into a "left" string in one of three styles, and gives each style a
 * label for settings screens.
 */
package com.prinolin;

import net.minecraft.network.chat.Component;

public enum TimeLeftFormat {
    SECONDS(Component.literal("Seconds")),
    MINUTES(Component.literal("Minutes")),
    MINUTES_SECONDS(Component.literal("Minutes & Seconds"));

    private final Component displayName;

    TimeLeftFormat(Component displayName) {
        this.displayName = displayName;
    }

    public Component getDisplayName() {
        return displayName;
    }

    public String format(long ticksLeft) {
        // At 20 ticks per second, leftover ticks are dropped: 1250 ticks is 62 s, which gives "62s
        // left", "1.0 min left" or "1:02 left".
        long totalSeconds = ticksLeft / 20;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return switch (this) {
            case SECONDS -> totalSeconds + "s left";
            case MINUTES -> String.format("%.1f min left", totalSeconds / 60.0);
            case MINUTES_SECONDS -> String.format("%d:%02d left", minutes, seconds);
        };
    }
}
