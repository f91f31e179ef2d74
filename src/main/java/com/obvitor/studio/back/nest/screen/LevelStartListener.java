package com.obvitor.studio.back.nest.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LevelStartListener extends ClickListener {
    final GameScreen owner;

    LevelStartListener(GameScreen screen) {
        owner = screen;
    }

    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The level is the picker's right count, which show() sets to the top score.
        owner.game.showGame(owner.levelPicker.getRightCount());
    }
}
