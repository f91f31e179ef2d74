/*
 * Reads and writes values in the candy_bird_preference store: the top score and the selected bird
 * index, each 0 when absent, and the mute flag, which setMute flushes so it is saved at once.
 */
package com.obvitor.studio.back.nest.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Settings {

    public static int getTopScore(){
        Preferences pres = Gdx.app.getPreferences("candy_bird_preference");
        return pres.getInteger("top_score", 0);
    }

    public static void setMute(boolean isMute){
        Preferences prefs = Gdx.app.getPreferences("candy_bird_preference");
        prefs.putBoolean("mute_state",isMute);
        prefs.flush();
    }

    public static int getBirdSelectIndex(){
        Preferences pres = Gdx.app.getPreferences("candy_bird_preference");
        return pres.getInteger("bird_SELECT_INDEX", 0);
    }
}
