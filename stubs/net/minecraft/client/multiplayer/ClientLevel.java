// Stands in for the client's world: its clock and game time, in ticks.
package net.minecraft.client.multiplayer;

public record ClientLevel(long getDefaultClockTime, long getGameTime) {
    public ClientLevel getLevelData() { return this; }
}
