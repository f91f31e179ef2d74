/*
 * Top-level game object: create() loads assets, derives the stage height, restores the saved bird
 * index and mute flag, then opens the splash screen. The three event methods pass codes 0 (game
 * over), 1 (bird select) and 2 (tips) to the constructor's handler, and do nothing when it is
 * null.
 */
package com.obvitor.studio.back.nest.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.core.EventListener;
import com.obvitor.studio.back.nest.core.Settings;

public final class BirdGame extends Game {

    public static float designWidth = 480;
    public static float screenHeight;
    public static int themeIndex;
    private EventListener router;

    public BirdGame(EventListener handler) {
        router = handler;
    }

    public final void gameOver() {
        if (router != null) router.handleEvent(0, 0, 0);
    }

    public final void showBirdSelect(int topScore) {
        // Event code 1 carries the top score as its first argument.
        if (router != null) router.handleEvent(1, topScore, 0);
    }

    public final void showTips() {
        if (router != null) router.handleEvent(2, 0, 0);
    }

    @Override
    public final void create() {
        Assets.loadAssets();

        // Height at the fixed 480 width that keeps the display's aspect ratio, e.g. 1080x1920
        // gives 480*1920/1080 ≈ 853.3; it must be set before setScreen, because the splash
        // screen's show() sizes its stage from it.
        screenHeight = designWidth * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();

        themeIndex = Settings.getBirdSelectIndex();

        Assets.muted = Gdx.app
                .getPreferences("candy_bird_preference")
                .getBoolean("mute_state", false);

        setScreen(new SplashScreen(this));
    }
}
