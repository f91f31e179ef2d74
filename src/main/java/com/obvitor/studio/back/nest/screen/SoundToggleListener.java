/*
 * Click handler for the sound icon: it flips the shared Assets.muted flag, saves the new value
 * through Settings, and swaps the owner's icon to match. It needs soundIcon to exist, and
 * GameScreen.show() creates the icon before adding this listener.
 */
package com.obvitor.studio.back.nest.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.core.Settings;

final class SoundToggleListener extends ClickListener {
    final GameScreen owner;

    SoundToggleListener(GameScreen screen) {
        owner = screen;
    }

    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        if (Assets.muted) {
            Assets.muted = false;
            Settings.setMute(false);

            owner.soundIcon.setDrawable(new TextureRegionDrawable(Assets.voiceOn));
        } else {
            Assets.muted = true;
            Settings.setMute(true);

            owner.soundIcon.setDrawable(new TextureRegionDrawable(Assets.voiceMute));
        }
    }
}
