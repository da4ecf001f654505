package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Game;
import multime.MultiME;

public final class SplashScreen extends Screen {
    public static SplashScreen instance;

    public static Image logo;

    public int frame = 0;

    public static boolean loaded;

    static {
        MultiME.classLoaded("r");
        loaded = false;
    }

    /**
     * Returns instance of the class
     *
     * @return instance of the class.
     */
    public static SplashScreen getInstance() {
        if (instance == null) {
            instance = new SplashScreen();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Prepares the screen and loads the logo.
     */
    public final void onEnter() {
        Game.tasks.removeAllElements();
        Game.taskIndex = 0;
        Game.input.reset();
        StartScreen.shown = true;
        try {
            logo = MultiME.createImage(Strings.getBasePath() + "/on/logo.on", "r");
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        super.onEnter();
    }

    /**
     * Advances the splash frame counter and moves on after enough frames.
     */
    public final void update() {
        if (frame > 21) {
            StartScreen.getInstance().onEnter();
        } else if (frame == 0) {
            Game.background.load();
        }


        frame++;
    }

    /**
     * Draws the background and, after the first frames, the logo.
     */
    public final void paint(Graphics graphics) {
        Game.background.paint(graphics);
        if (frame > 1) {
            graphics.drawImage(logo, Game.centerX, Game.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("r");
        loaded = false;
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        logo = null;
        loaded = false;
    }
}
