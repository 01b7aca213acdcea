// Stands in for Fabric API's client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.*;
import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    public interface EndTick { void onEndTick(Minecraft client); }
    public static final List<EndTick> LISTENERS = new ArrayList<>();
    /**
     * Registering only appends; nothing here calls the listeners.
     */
    public static final Event END_CLIENT_TICK = LISTENERS::add;
    public interface Event { void register(EndTick listener); }
}
