// Stands in for Cloth Config's screen: numbered entries, Save and Cancel.
package me.shedaniel.clothconfig2.gui;

import java.util.*;
import me.shedaniel.clothconfig2.api.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final ConfigBuilder builder;
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    public ClothConfigScreen(ConfigBuilder builder) {
        super(builder.title);
        this.builder = builder;
        builder.categories.values().forEach(category -> entries.addAll(category.entries));
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> onClose()).bounds(width / 2 - 154, height - 26, 150, 20));
        addRenderableWidget(Button.builder(Component.literal("Save"), b -> {
            entries.forEach(AbstractConfigListEntry::save);
            builder.savingRunnable.run();
            onClose();
        }).bounds(width / 2 + 4, height - 26, 150, 20));
        builder.afterInit.accept(this);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.text(font, title.getString(), 10, 8, -1, true);
        int y = 24, n = 1;
        for (ConfigCategory category : builder.categories.values()) {
            graphics.text(font, category.name.getString(), 10, y, -1, true);
            for (AbstractConfigListEntry<?> entry : category.entries) graphics.text(font, n++ + ". " + entry.show(), 20, y += 10, -1, true);
            y += 10;
        }
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    /**
     * Numbers count from 1 across all categories in creation order, matching the drawn list; Cloth
     * Config's screen has no such method.
     */
    public void set(int n, String text) { entries.get(n - 1).set(text); }

    @Override
    public void onClose() { minecraft.setScreen(builder.parent); }
}
