/*
 * Main play screen: show() builds a Box2D world wired to a ContactHandler, a stage holding the
 * zone, bird and decoration actors, a score board and three menu buttons, and makes this screen
 * the input processor; hide() disposes the world, debug renderer and stage. Each frame steps
 * physics and then acts and draws the stage. The inputEnabled flag, switched only by
 * setControlsVisible, decides whether touches reach the menu or launch the bird. The listener
 * classes reach into the package-private soundIcon, scoreBoard and game fields.
 */
package com.obvitor.studio.back.nest.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obvitor.studio.back.nest.actors.Backdrop;
import com.obvitor.studio.back.nest.actors.Bird;
import com.obvitor.studio.back.nest.actors.GroundZone;
import com.obvitor.studio.back.nest.actors.LeftZone;
import com.obvitor.studio.back.nest.actors.NestZone;
import com.obvitor.studio.back.nest.actors.RightZone;
import com.obvitor.studio.back.nest.actors.ScoreActor;
import com.obvitor.studio.back.nest.actors.ScoreBoard;
import com.obvitor.studio.back.nest.actors.StickGround;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.core.Settings;

public final class GameScreen implements InputProcessor, Screen {

    public static String themeColor;
    public static int themeIndex = 0;
    /**
     * Has 21 entries; themeIndex selects one and themeColor holds the entry at that index.
     */
    public static String[] THEME_COLORS = {"f92d4f", "c02f7a", "4d387b", "288eab", "198575", "15a7e4",
            "1be1da", "204f48", "0d6425", "4d651a", "572e0c", "93579c", "d5821f", "46498e", "2e7a90",
            "692d86", "921a5b", "b2762f", "c36034", "7d5676", "575757"
    };
    private World world;
    private Box2DDebugRenderer debugRenderer;
    private OrthographicCamera camera;
    private boolean debugDraw = false;
    private Stage stage;
    Image soundIcon;
    private ImageButton birdsButton;
    private ImageButton playButton;
    ScoreBoard scoreBoard;
    private Bird bird;
    /**
     * True while the menu is showing; touchDown and touchUp branch on it.
     */
    private boolean inputEnabled = true;
    BirdGame game;

    static {
        // Makes themeColor match the starting index 0.
        themeColor = THEME_COLORS[0];
    }

    /**
     * One handler per screen, installed on each new world that show() creates.
     */
    private ContactListener contactListener = new ContactHandler(this);

    public GameScreen(BirdGame birdgame) {
        game = birdgame;
    }

    public static void nextTheme() {
        // Wraps at the array length: with 21 entries, index 20 becomes (20+1)%21 = 0.
        themeIndex = (themeIndex + 1) % THEME_COLORS.length;
        themeColor = THEME_COLORS[themeIndex];
    }

    public final void gameOver() {
        game.gameOver();
    }

    /**
     * Showing enables menu input and sets the board's counts; hiding ignores left and right, and
     * from then on touches launch the bird instead of reaching the buttons.
     */
    public final void setControlsVisible(boolean show, int left, int right) {
        if (show) {
            inputEnabled = true;
            scoreBoard.setVisible(true);
            scoreBoard.setCounts(left, right);
            soundIcon.setVisible(true);
            birdsButton.setVisible(true);
            playButton.setVisible(true);
        } else {
            inputEnabled = false;
            scoreBoard.setVisible(false);
            soundIcon.setVisible(false);
            birdsButton.setVisible(false);
            playButton.setVisible(false);
        }
    }

    public final void dispose() {
    }

    public final void hide() {
        // show() builds all three afresh.
        world.dispose();
        debugRenderer.dispose();
        stage.dispose();
    }

    public final boolean keyDown(int key) {
        return false;
    }

    public final boolean keyTyped(char character) {
        return false;
    }

    public final boolean keyUp(int key) {
        return false;
    }

    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    public final void pause() {
    }

    public final void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Steps physics by the frame's delta with 5 velocity and 1 position iterations, so
        // stage.act() always runs after the step.
        world.step(Gdx.graphics.getDeltaTime(), 5, 1);
        stage.act();
        stage.draw();

        if (debugDraw) {
            debugRenderer.render(world, camera.combined);
        }

    }

    public final void resize(int width, int height) {
    }

    public final void resume() {
    }

    public final boolean scrolled(int amount) {
        return false;
    }

    public final void show() {
        // Gravity of 10 points straight down, with body sleeping turned off.
        world = new World(new Vector2(0, -10), false);
        world.setContactListener(contactListener);

        debugRenderer = new Box2DDebugRenderer();

        // A hundredth of the design size, e.g. 4.8 by about 8.53 units, used only when drawing the
        // debug view of the world.
        camera = new OrthographicCamera(BirdGame.designWidth / 100, BirdGame.screenHeight / 100);

        stage = new Stage(BirdGame.designWidth, BirdGame.screenHeight, true);

        GroundZone groundZone = new GroundZone(world);

        LeftZone leftZone = new LeftZone(world);

        RightZone rightZone = new RightZone(world);

        // Each side zone gets the other as its listener; the bird is also handed rightZone.
        leftZone.setListener(rightZone);
        rightZone.setListener(leftZone);

        bird = new Bird(world, this, rightZone);

        // Actors are drawn in the order added, so the backdrop sits beneath everything and the
        // buttons added later draw on top.
        stage.addActor(new Backdrop());
        stage.addActor(new ScoreActor());
        stage.addActor(groundZone);
        stage.addActor(leftZone);
        stage.addActor(rightZone);
        stage.addActor(bird);
        stage.addActor(new NestZone(world));
        stage.addActor(new StickGround(world));

        scoreBoard = new ScoreBoard();
        stage.addActor(scoreBoard);

        // Three 120-wide buttons centred in a row: (480-360)/2 = 60, so they sit at x = 60, 180
        // and 300, all at y 150.
        float btnBlockStartX = (BirdGame.designWidth - 360) / 2;
        float btnWidth = 120;
        float btnHeight = 120;

        // The starting icon follows the mute flag that BirdGame.create() read from preferences.
        soundIcon = new Image(Assets.muted ? new TextureRegionDrawable(Assets.voiceMute) : new TextureRegionDrawable(Assets.voiceOn));
        soundIcon.setSize(btnWidth, btnHeight);
        soundIcon.setPosition(btnBlockStartX, 150);
        soundIcon.addListener(new SoundToggleListener(this));
        stage.addActor(soundIcon);

        birdsButton = new ImageButton(new TextureRegionDrawable(Assets.birdBtnNormal), new TextureRegionDrawable(Assets.birdBtnPress));
        birdsButton.setSize(btnWidth, btnHeight);
        birdsButton.setPosition(btnBlockStartX + btnWidth, 150);
        birdsButton.addListener(new BirdSelectListener(this));
        stage.addActor(birdsButton);

        playButton = new ImageButton(new TextureRegionDrawable(Assets.playBtnNormal), new TextureRegionDrawable(Assets.pressBtn));
        playButton.setSize(btnWidth, btnHeight);
        playButton.setPosition(btnBlockStartX + btnWidth * 2, 150);
        playButton.addListener(new PanelCloseListener(this));
        stage.addActor(playButton);

        // Opens with the menu visible and the right count set to the saved top score, which
        // BirdSelectListener later passes on.
        setControlsVisible(true, 0, Settings.getTopScore());

        // The stage receives touches only through the forwarding in touchDown and touchUp.
        Gdx.input.setInputProcessor(this);
    }

    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // While the menu is shown, touches go to the buttons; otherwise they launch the bird
        if (inputEnabled) {
            stage.touchDown(screenX, screenY, pointer, button);
        } else {
            // With the menu hidden the stage gets no touch at all, so the buttons stay dead until
            // setControlsVisible(true) runs again.
            bird.launch();
        }

        return false;
    }

    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // A touch-up that follows a bird launch is dropped; a button click completes here on
        // touch-up while the menu is still enabled.
        if (inputEnabled) {
            stage.touchUp(screenX, screenY, pointer, button);
        }

        return false;
    }
}
