/*
 * Drives the mod end to end through Main: before each test the saved settings are deleted and the
 * mod relaunched, and the test keeps the live config so it can change fields between frames.
 * Commands run first, then a frame returns the drawn lines as "x,y #AARRGGBB text", the overlays
 * coming as daylight, day counter, local time and session timer, then a line naming the open
 * screen.
 */
package com.prinolin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DaylightHUDTest {

    /**
     * The same object the mod draws from, so assigning a field here affects the next frame without
     * pressing Save.
     */
    private DaylightHUDConfig config;

    // Each test launches the mod through fabric.mod.json, from the default settings.
    @BeforeEach
    void launch() throws Exception {
        Files.deleteIfExists(Path.of("config/daylighthud.json"));
        Main.start();
        config = AutoConfig.getConfigHolder(DaylightHUDConfig.class).getConfig();
    }

    // Runs the host's commands, then draws a frame.
    private static List<String> frame(String... commands) throws Exception {
        for (String command : commands) Main.run(command);
        return Main.run("frame");
    }

    @Test
    void daylightDayNightAndGameTimeFallback() throws Exception {
        assertEquals("5,5 #FFFFFFFF Day 5:27 left", frame("join 6000 0").get(0));
        assertEquals("5,5 #FFFFFFFF Night 3:20 left", frame("join 20000 0").get(0));
        assertEquals("5,5 #FFFFFFFF Night 9:32 left", frame("join -5 12542").get(0));
        assertEquals("5,5 #FFFFFFFF Day 5:27 left", frame("join 0 30000").get(0));
    }

    @Test
    void daylightLayouts() throws Exception {
        config.timeLeftPosition = TimeLeftPosition.BELOW;
        assertEquals(List.of("5,5 #FFFFFFFF Day", "5,15 #FFFFFFFF 5:27 left"), frame("join 6000 0").subList(0, 2));
        config.timeLeftPosition = TimeLeftPosition.ABOVE;
        // No commands: the world joined above is still loaded, and ABOVE swaps the two lines.
        assertEquals(List.of("5,5 #FFFFFFFF 5:27 left", "5,15 #FFFFFFFF Day"), frame().subList(0, 2));
    }

    @Test
    void timeLeftFormats() {
        assertEquals("62s left", TimeLeftFormat.SECONDS.format(1250));
        assertEquals("1.0 min left", TimeLeftFormat.MINUTES.format(1250));
        assertEquals("1:02 left", TimeLeftFormat.MINUTES_SECONDS.format(1250));
    }

    @Test
    void dayCounterAndItsNegativeY() throws Exception {
        // The default dayCounterY of -1 puts the counter at y 345, 15 above the 360-high window's
        // bottom; once it is 20 it is drawn at 20.
        assertEquals("5,345 #FFFFFF55 Day: 3", frame("join 1 50000").get(1));
        config.dayCounterY = 20;
        assertEquals("5,20 #FFFFFF55 Day: 3", frame().get(1));
    }

    @Test
    void localClockIn24And12Hours() throws Exception {
        assertClock("HH:mm", frame("join 0 0").get(2));
        config.localTime12Hour = true;
        assertClock("h:mm a", frame().get(2));
    }

    private static void assertClock(String pattern, String drawn) {
        // A minute may turn between the frame and the check.
        assertTrue(drawn.equals("5,30 #FFFFFFFF " + LocalTime.now().format(DateTimeFormatter.ofPattern(pattern))) || LocalTime.now().getSecond() == 0);
    }

    @Test
    void twelveHourFormatters() {
        String[] expected = {"2 PM", "2:05 PM", "2:05:09 PM"};
        for (LocalTimeFormat format : LocalTimeFormat.values()) {
            // expected is indexed by ordinal, so it must follow LocalTimeFormat's declaration
            // order; Locale.US fixes the PM text.
            assertEquals(expected[format.ordinal()], LocalTime.of(14, 5, 9).format(LocalTimeHUDMod.get12HourFormatter(format).withLocale(Locale.US)));
        }
    }

    @Test
    void sessionTimer() throws Exception {
        assertTrue(frame("join 0 0").get(3).matches("5,42 #FF55FF55 Session: \\d\\dm \\d\\ds"));
    }

    @Test
    void opacityBecomesAlpha() throws Exception {
        config.daylightOpacity = config.dayCounterOpacity = config.localTimeOpacity = config.sessionTimerOpacity = 50;
        frame("join 6000 0").subList(0, 4).forEach(line -> assertTrue(line.contains(" #7F"), line));
    }

    @Test
    void keyHHidesAndShows() throws Exception {
        assertEquals(List.of("screen none"), frame("join 6000 0", "key H"));
        assertEquals(5, frame("key H").size());
    }

    @Test
    void keyGOpensAndClosesSettings() throws Exception {
        assertTrue(frame("key G").contains("screen ClothConfigScreen"));
        assertEquals(List.of("screen none"), frame("key G"));
    }

    @Test
    void settingsSaveToFileAndCancelKeepsOldValues() throws Exception {
        // Entry 4 is Day Label and entry 6 Time Left Format, counting after the Daylight
        // category's three shared entries; 325,335 falls in Save (x 324 to 473, y 334 to 353 on
        // the 640 by 360 window).
        assertEquals("5,5 #FFFFFFFF Dawn 327s left", frame("join 6000 0", "key G", "set 4 Dawn", "set 6 Seconds", "click 325 335").get(0));
        // 167,335 hits Cancel (x 166 to 315), so Dusk is dropped; the relaunch then reads Dawn
        // back from the saved file.
        frame("key G", "set 4 Dusk", "click 167 335");
        assertEquals("Dawn", config.daytimeLabel);
        Main.start();
        assertEquals("Dawn", AutoConfig.getConfigHolder(DaylightHUDConfig.class).getConfig().daytimeLabel);
    }

    @Test
    void dragScreenHidesOverlaysAndStoresPosition() throws Exception {
        assertEquals("5,5 #FFFFFFFF Day 10:27 left", frame("join 6000 0", "key G", "click 75 309").get(1));
        // Grabbing at 6,6 and releasing at 106,56 moves the overlay by 100,50, from 5,5 to 105,55,
        // and the overlay drawn afterwards uses the new position.
        assertEquals("105,55 #FFFFFFFF Day 5:27 left", frame("click 6 6", "drag 106 56", "release 106 56", "click 271 331", "esc").get(0));
    }

    @Test
    void dragScreenClampsAndIgnoresClicksOutsideThePreview() throws Exception {
        // 75,309 hits Move Daylight; the click at 300,200 misses the preview, so dragging
        // afterwards leaves it at 5,5.
        assertEquals("5,5 #FFFFFFFF Day 10:27 left", frame("key G", "click 75 309", "click 300 200", "drag 400 250").get(1));
        // Drags past the edges clamp: -50,-50 gives 0,0 and 1000,1000 gives 600,340.
        assertEquals("0,0 #FFFFFFFF Day 10:27 left", frame("release 400 250", "click 6 6", "drag -50 -50").get(1));
        assertEquals("600,340 #FFFFFFFF Day 10:27 left", frame("drag 1000 1000").get(1));
    }

    @Test
    void modMenuReturnsToParent() throws Exception {
        Screen mods = new Screen(Component.literal("Mods")) {};
        Minecraft.getInstance().setScreen(mods);
        assertTrue(frame("modmenu").contains("screen ClothConfigScreen"));
        Main.run("esc");
        assertSame(mods, Minecraft.getInstance().screen);
    }
}
