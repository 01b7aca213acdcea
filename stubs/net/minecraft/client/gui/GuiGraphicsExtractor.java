// Stands in for Minecraft's draw list: records texts as "x,y #AARRGGBB text".
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("%d,%d #%08X %s", x, y, color, text));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {}
}
