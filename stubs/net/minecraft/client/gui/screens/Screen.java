// Stands in for Minecraft's screen; its buttons get clicks first.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<Button> widgets = new ArrayList<>();
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {}
    protected <T extends Button> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {}
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { widgets.forEach(b -> b.extractRenderState(graphics)); }
    public boolean mouseClicked(MouseButtonEvent event, boolean cancelled) { return widgets.stream().anyMatch(b -> b.mouseClicked(event)); }
    /**
     * Drags and releases are dropped here; a real screen passes them to its focused child.
     */
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) { return false; }
    public boolean mouseReleased(MouseButtonEvent event) { return false; }
    public void onClose() { minecraft.setScreen(null); }
}
