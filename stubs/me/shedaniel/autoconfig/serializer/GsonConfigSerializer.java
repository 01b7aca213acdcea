// Stands in for AutoConfig's Gson serializer of config/<name>.json.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.*;
import java.nio.file.*;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> {
    private final Path path;
    private final Class<T> type;

    public GsonConfigSerializer(Config definition, Class<T> type) {
        // Relative to the working directory here; real AutoConfig uses Fabric Loader's config
        // directory.
        path = Path.of("config", definition.name() + ".json");
        this.type = type;
    }

    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(config));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public T deserialize() {
        try {
            return Files.exists(path) ? new Gson().fromJson(Files.readString(path), type) : type.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
