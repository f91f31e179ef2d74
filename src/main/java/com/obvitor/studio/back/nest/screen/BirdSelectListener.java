package com.obvitor.studio.back.nest.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BirdSelectListener extends ClickListener {
    final GameScreen owner;

    BirdSelectListener(GameScreen screen) {
        owner = screen;
    }

    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // Opens the bird list with the score board's right count, which show() sets to the top
        // score.
        owner.game.showBirdSelect(owner.scoreBoard.getRightCount());
    }
}
