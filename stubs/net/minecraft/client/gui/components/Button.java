// Stands in for Minecraft's button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public record Button(Component message, OnPress onPress, int x, int y, int width, int height) {
    public interface OnPress { void onPress(Button button); }

    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress, 0, 0, 0, 0); }
    public Button bounds(int x, int y, int width, int height) { return new Button(message, onPress, x, y, width, height); }
    public Button build() { return this; }

    public boolean mouseClicked(MouseButtonEvent event) {
        // Any click inside the bounds presses it; a real button must also be active and visible.
        if (event.x() < x || event.y() < y || event.x() >= x + width || event.y() >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        graphics.text(Minecraft.getInstance().font, "[" + message.getString() + "]", x, y, -1, true);
    }
}
