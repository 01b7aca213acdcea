/*
 * Hands Mod Menu a factory that builds this mod's configuration screen.
 */
package com.prinolin;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu supplies the parent screen, which create receives as its argument.
        return DaylightHUDClothConfigScreen::create;
    }
}
