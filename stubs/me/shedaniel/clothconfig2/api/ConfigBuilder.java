// Stands in for Cloth Config's screen builder.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    public final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    public Screen parent;
    public Component title;
    public Runnable savingRunnable;
    public Consumer<Screen> afterInit = screen -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(Screen parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(Component title) { this.title = title; return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    public ConfigBuilder setAfterInitConsumer(Consumer<Screen> afterInit) { this.afterInit = afterInit; return this; }
    public ConfigCategory getOrCreateCategory(Component name) { return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name)); }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    /**
     * Builds with no check for categories, while Cloth Config throws when none were added.
     */
    public Screen build() { return new ClothConfigScreen(this); }
}
