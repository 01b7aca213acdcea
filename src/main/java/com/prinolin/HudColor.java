/*
 * Fixed set of HUD text colours. Each constant pairs a 24-bit RGB value with a label. The values
 * carry no alpha, so callers mask them and OR in their own alpha byte. toString returns the label
 * text, which is how the enum reads wherever it is turned into a string.
 */
package com.prinolin;

import net.minecraft.network.chat.Component;

public enum HudColor {
    WHITE(0xFFFFFF, Component.literal("White")),
    RED(0xFF5555,   Component.literal("Red")),
    GREEN(0x55FF55, Component.literal("Green")),
    BLUE(0x5555FF,  Component.literal("Blue")),
    YELLOW(0xFFFF55, Component.literal("Yellow"));

    private final int rgb;
    private final Component displayName;

    HudColor(int rgb, Component displayName) {
        this.rgb = rgb;
        this.displayName = displayName;
    }

    public int getRgb() { return rgb; }
    public Component getDisplayName() { return displayName; }

    @Override
    public String toString() { return displayName.getString(); }
}
