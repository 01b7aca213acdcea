// Stands in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public AbstractConfigListEntry<Boolean> startBooleanToggle(Component label, boolean value) { return new AbstractConfigListEntry<>(label, value, 0, 0); }
    public AbstractConfigListEntry<String> startStrField(Component label, String value) { return new AbstractConfigListEntry<>(label, value, 0, 0); }
    public AbstractConfigListEntry<Integer> startIntSlider(Component label, int value, int min, int max) { return new AbstractConfigListEntry<>(label, value, min, max); }
    /**
     * type is ignored here; Cloth Config lists the selector's choices from it.
     */
    public <T extends Enum<?>> AbstractConfigListEntry<T> startEnumSelector(Component label, Class<T> type, T value) { return new AbstractConfigListEntry<>(label, value, 0, 0); }
}
