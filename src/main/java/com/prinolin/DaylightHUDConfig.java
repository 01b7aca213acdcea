/*
 * Holds every setting of the four overlays as public fields that AutoConfig saves and loads under
 * the name daylighthud; the initialisers are the defaults used when no saved file exists. Each
 * overlay has an enabled flag, a HudColor, an opacity and an x and y position.
 */
package com.prinolin;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * Settings of the four overlays. Opacities are percentages, 0 to 100.
 */
@Config(name = "daylighthud")
public class DaylightHUDConfig implements ConfigData {

    public boolean daylightHudEnabled = true;
    public String daytimeLabel = "Day";
    public String nighttimeLabel = "Night";
    public TimeLeftFormat timeLeftFormat = TimeLeftFormat.MINUTES_SECONDS;
    public TimeLeftPosition timeLeftPosition = TimeLeftPosition.SAME_LINE;
    public HudColor daylightTextColor = HudColor.WHITE;
    public int daylightOpacity = 100;
    public int daylightHudX = 5;
    public int daylightHudY = 5;

    public boolean dayCounterEnabled = true;
    public HudColor dayCounterColor = HudColor.YELLOW;
    public int dayCounterOpacity = 100;
    public int dayCounterX = 5;
    // Negative keeps the counter at the bottom of the window.
    public int dayCounterY = -1;

    public boolean localTimeEnabled = true;
    public boolean localTime12Hour = false;
    public LocalTimeFormat localTimeFormat = LocalTimeFormat.HOURS_MINUTES;
    public HudColor localTimeColor = HudColor.WHITE;
    public int localTimeOpacity = 100;
    public int localTimeX = 5;
    /**
     * The defaults stack the overlays down the left edge at x 5: daylight at y 5, local time at
     * 30, session timer at 42.
     */
    public int localTimeY = 30;

    public boolean sessionTimerEnabled = true;
    public HudColor sessionTimerColor = HudColor.GREEN;
    public int sessionTimerOpacity = 100;
    public int sessionTimerX = 5;
    public int sessionTimerY = 42;
}
