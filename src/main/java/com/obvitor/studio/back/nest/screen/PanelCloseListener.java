/*
 * Click handler for the play button: it hides the menu so later touches launch the bird; the zero
 * counts are ignored when hiding.
 */
package com.obvitor.studio.back.nest.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelCloseListener extends ClickListener {
    final GameScreen owner;

    PanelCloseListener(GameScreen screen) {
        owner = screen;
    }

    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        owner.setControlsVisible(false, 0, 0);
    }
}
