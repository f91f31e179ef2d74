/*
 * Startup screen that centres a logo on a stage sized from the design width and the computed
 * screen height, while render() keeps polling Assets.updateAssets(). Once loading reports done and
 * more than 3 seconds have built up, it switches to a new GameScreen and then raises the tips
 * event. hide() frees the stage and the logo texture that show() loaded itself.
 */
package com.obvitor.studio.back.nest.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.obvitor.studio.back.nest.core.Assets;

public final class SplashScreen implements Screen {
    private BirdGame game;
    private Stage stage;
    private float elapsed;

    private TextureRegion logoRegion;

    public SplashScreen(BirdGame birdGame) {
        this.game = birdGame;
    }

    public final void dispose() {
    }

    public final void hide() {
        // show() makes both again.
        stage.dispose();
        logoRegion.getTexture().dispose();
    }

    public final void pause() {
    }

    public final void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Time counts from the first rendered frame, not from construction.
        elapsed += delta;

        stage.act();
        stage.draw();

        // Leave the splash once assets are loaded and it has shown for at least 3 seconds
        if (Assets.updateAssets() && elapsed > 3.0F) {
            // The game screen is set before the tips event is sent.
            game.setScreen(new GameScreen(game));
            game.showTips();
        }
    }

    public final void resize(int width, int height) {
    }

    public final void resume() {
    }

    public final void show() {
        // Lets the logo texture load even if its sides are not powers of two.
        Texture.setEnforcePotImages(false);
        logoRegion = new TextureRegion(new Texture(Gdx.files.internal("data/bird_logo.png")));

        stage = new Stage(BirdGame.designWidth, BirdGame.screenHeight, true);

        Image logoImage = new Image(logoRegion);

        float logoWidth = BirdGame.designWidth * 4.0F / 5.0F;
        // Keeps a 700:445 proportion at four fifths of the width: 480*0.8 = 384 wide and
        // 384*445/700 ≈ 244.1 high.
        float logoHeight = 445.0F * logoWidth / 700.0F;

        logoImage.setSize(logoWidth, logoHeight);
        // Centred on both axes, e.g. x = (480-384)/2 = 48.
        logoImage.setPosition((BirdGame.designWidth - logoWidth) / 2.0F, (BirdGame.screenHeight - logoHeight) / 2.0F);

        stage.addActor(logoImage);
    }
}
