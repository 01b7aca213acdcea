/*
 * Lists where the time-left text can sit relative to its line, with a literal label for each
 * option.
 */
package com.prinolin;

import net.minecraft.network.chat.Component;

public enum TimeLeftPosition {
    SAME_LINE(Component.literal("Same Line")),
    BELOW(Component.literal("Below")),
    ABOVE(Component.literal("Above"));

    private final Component displayName;

    TimeLeftPosition(Component displayName) {
        this.displayName = displayName;
    }

    public Component getDisplayName() {
        return displayName;
    }
}
