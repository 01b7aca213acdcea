// Stands in for Minecraft with Fabric Loader: loads the mod, then runs commands from standard input.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.*;
import java.util.*;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Main {
    private static ModMenuApi modMenu;

    // Each call is a new launch, as tests need.
    public static void start() throws Exception {
        HudElementRegistry.ELEMENTS.clear();
        ClientTickEvents.LISTENERS.clear();
        KeyMappingHelper.MAPPINGS.clear();
        run("leave");
        // Only the client and modmenu entrypoint lists are used, each class built by its
        // no-argument constructor; Fabric Loader also handles other entrypoint kinds and language
        // adapters.
        Map<String, List<String>> entrypoints = new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")), ModJson.class).entrypoints();
        for (String name : entrypoints.get("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        modMenu = (ModMenuApi) create(entrypoints.get("modmenu").get(0));
    }

    private record ModJson(Map<String, List<String>> entrypoints) {}

    private static Object create(String name) throws Exception {
        return Class.forName(name).getConstructor().newInstance();
    }

    // Runs one command and returns what it drew.
    public static List<String> run(String line) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        String[] a = line.split(" ", 3);
        MouseButtonEvent mouse = a[0].matches("click|drag|release") ? new MouseButtonEvent(Double.parseDouble(a[1]), Double.parseDouble(a[2])) : null;
        switch (a[0]) {
            case "join" -> {
                mc.player = new LocalPlayer();
                mc.level = new ClientLevel(Long.parseLong(a[1]), Long.parseLong(a[2]));
            }
            case "leave" -> {
                mc.player = null;
                mc.level = null;
                mc.setScreen(null);
            }
            case "key" -> {
                // A letter's GLFW key code is its capital's character code.
                for (KeyMapping mapping : KeyMappingHelper.MAPPINGS) if (mapping.key == a[1].toUpperCase().charAt(0)) mapping.clicks++;
                for (ClientTickEvents.EndTick tick : ClientTickEvents.LISTENERS) tick.onEndTick(mc);
            }
            case "frame" -> {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                for (HudElementRegistry.HudElement element : HudElementRegistry.ELEMENTS.values()) element.extractRenderState(graphics, null);
                if (mc.screen != null) {
                    mc.screen.extractBackground(graphics, 0, 0, 0);
                    mc.screen.extractRenderState(graphics, 0, 0, 0);
                }
                graphics.drawn.add("screen " + (mc.screen == null ? "none" : mc.screen.getClass().getSimpleName()));
                return graphics.drawn;
            }
            case "click" -> mc.screen.mouseClicked(mouse, false);
            case "drag" -> mc.screen.mouseDragged(mouse, 0, 0);
            case "release" -> mc.screen.mouseReleased(mouse);
            case "set" -> ((ClothConfigScreen) mc.screen).set(Integer.parseInt(a[1]), a[2]);
            case "esc" -> mc.screen.onClose();
            case "modmenu" -> mc.setScreen(modMenu.getModConfigScreenFactory().create(mc.screen));
            case "wait" -> Thread.sleep((long) (Double.parseDouble(a[1]) * 1000));
            default -> throw new IllegalArgumentException();
        }
        return List.of();
    }

    /**
     * Real Minecraft's Main reads launch options and starts the game; this one loads the mod, then
     * runs one text command per line of standard input and prints failures instead of stopping.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(line).forEach(System.out::println);
            } catch (Exception e) {
                System.out.println(line + ": " + e);
            }
        }
    }
}
