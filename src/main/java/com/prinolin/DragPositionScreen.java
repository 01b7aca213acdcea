/*
 * Full-screen editor in which the user drags a preview block of text lines to a new HUD position.
 * Each line is a supplier that is called again on every frame and every click, so the preview
 * follows live values. Clicks inside the padded box start a drag, drag events move the box within
 * clamped bounds, and a release ends the drag. Pressing Done or closing the screen hands the final
 * coordinates to the save callback and then returns to the parent screen.
 */
package com.prinolin;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class DragPositionScreen extends Screen {

    /**
     * The screen that is shown again after saving.
     */
    private final Screen parent;
    private final List<Supplier<String>> lines;
    /**
     * Receives the final x and y. It is called on Done and on close alike.
     */
    private final BiConsumer<Integer, Integer> onSave;

    private int textX;
    private int textY;
    /**
     * The offsets record where inside the box the user grabbed it, so the grab point stays under
     * the cursor while dragging.
     */
    private boolean dragging = false;
    private int dragOffsetX;
    private int dragOffsetY;

    /**
     * A fixed label is wrapped as a one-line supplier list that always returns the same text.
     */
    public DragPositionScreen(Screen parent, String previewLabel, int initialX, int initialY, BiConsumer<Integer, Integer> onSave) {
        this(parent, List.of(() -> previewLabel), initialX, initialY, onSave);
    }

    public DragPositionScreen(Screen parent, Supplier<String> labelSupplier, int initialX, int initialY, BiConsumer<Integer, Integer> onSave) {
        this(parent, List.of(labelSupplier), initialX, initialY, onSave);
    }

    public DragPositionScreen(Screen parent, List<Supplier<String>> lines, int initialX, int initialY, BiConsumer<Integer, Integer> onSave) {
        super(Component.literal("Set Position"));
        this.parent = parent;
        this.lines = lines;
        this.onSave = onSave;
        this.textX = initialX;
        this.textY = initialY;
    }

    @Override
    protected void init() {
        // Height is only known once init runs, so an unplaced (negative) Y becomes 15 above the
        // bottom, matching the HUD default. Later init calls keep the non-negative value.
        if (textY < 0) textY = height - 15;
        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> save())
                .bounds(width / 2 - 50, height - 30, 100, 20)
                .build());
    }

    private int totalHeight() {
        // One line is 9 pixels tall. Several lines sit 10 pixels apart without the trailing gap,
        // so 3 lines give 29.
        return lines.size() == 1 ? 9 : lines.size() * 10 - 1;
    }

    /**
     * Width of the widest line. An empty list gives 0.
     */
    private int maxWidth() {
        int max = 0;
        for (Supplier<String> line : lines) {
            max = Math.max(max, font.width(line.get()));
        }
        return max;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Intentionally empty; the overlay is drawn in extractRenderState.
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // The whole screen is dimmed first, then a darker strip is drawn at the top behind the
        // centred hint.
        graphics.fill(0, 0, width, height, 0xB2000000);
        graphics.fill(0, 0, width, 24, 0xCC000000);
        String hint = "Drag the text to reposition, then click Done.";
        int hintX = (width - font.width(hint)) / 2;
        graphics.text(font, hint, hintX, 8, 0xFFFFFFFF, true);

        int pad = 4;
        int w = maxWidth();
        int h = totalHeight();
        // The box is lighter while it is being dragged.
        int bgColor = dragging ? 0xFF333333 : 0xFF111111;
        // The background extends 4 pixels beyond the text on every side. mouseClicked uses the
        // same box.
        graphics.fill(textX - pad, textY - pad, textX + w + pad, textY + h + pad, bgColor);
        for (int i = 0; i < lines.size(); i++) {
            graphics.text(font, lines.get(i).get(), textX, textY + i * 10, 0xFFFFFFFF, true);
        }

        // Called last so the base screen's drawing sits on top of the overlay.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean cancelled) {
        // Widgets get the click first, so pressing Done never starts a drag.
        if (super.mouseClicked(event, cancelled)) return true;
        double mouseX = event.x();
        double mouseY = event.y();
        int w = maxWidth();
        int h = totalHeight();
        int pad = 4;
        if (mouseX >= textX - pad && mouseX <= textX + w + pad
                && mouseY >= textY - pad && mouseY <= textY + h + pad) {
            dragging = true;
            // Clicking at x 110 when textX is 100 stores an offset of 10. Later drags subtract it
            // to keep the box aligned with the cursor.
            dragOffsetX = (int) mouseX - textX;
            dragOffsetY = (int) mouseY - textY;
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        if (dragging) {
            // X is clamped to the range 0 to width - 40 and Y to 0 to height - 20. On a 320-wide
            // screen the furthest X is 280.
            textX = Math.max(0, Math.min((int) event.x() - dragOffsetX, width - 40));
            textY = Math.max(0, Math.min((int) event.y() - dragOffsetY, height - 20));
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Any button release ends a drag, even one that began outside the box.
        dragging = false;
        return super.mouseReleased(event);
    }

    private void save() {
        onSave.accept(textX, textY);
        minecraft.setScreen(parent);
    }

    @Override
    public void onClose() {
        // Closing saves as well, so there is no path that discards the new position.
        save();
    }
}
