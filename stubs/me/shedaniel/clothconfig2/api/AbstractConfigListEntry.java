// Stands in for Cloth Config's entries and their builders.
package me.shedaniel.clothconfig2.api;

import java.util.function.*;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
    private final Component label;
    private final int min, max;
    private Function<Object, Component> names = value -> Component.literal(String.valueOf(value));
    private Consumer<T> saveConsumer;
    private T value;

    AbstractConfigListEntry(Component label, T value, int min, int max) {
        this.label = label;
        this.value = value;
        this.min = min;
        this.max = max;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }

    public AbstractConfigListEntry<T> setEnumNameProvider(Function<Enum, Component> provider) { names = value -> provider.apply((Enum) value); return this; }

    /**
     * build returns this same object; Cloth Config's builders are separate classes whose build
     * creates the entry.
     */
    public AbstractConfigListEntry<T> build() { return this; }
    public String show() { return label.getString() + ": " + names.apply(value).getString(); }
    public void save() { saveConsumer.accept(value); }

    // Text is read by the kind of value; an enum by the name it shows.
    public void set(String text) {
        value = (T) (value instanceof Boolean ? Boolean.valueOf(text)
                : value instanceof Integer ? Math.max(min, Math.min(max, Integer.parseInt(text)))
                : value instanceof Enum<?> e ? Stream.of(e.getDeclaringClass().getEnumConstants())
                        .filter(c -> names.apply(c).getString().equalsIgnoreCase(text)).findFirst().orElseThrow()
                : text);
    }
}
