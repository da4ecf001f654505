package unnamed;

import main.Game;

import multime.MultiME;

/**
 * The part of the map the map screen shows: (x, y) is the point of the drawn map (map pixels
 * times Level.tileSize) at the screen's top left.
 */
public final class Camera {
    /** While set, the view stays where it is. */
    public static boolean frozen;
    private static Camera instance;

    public int x;
    public int y;

    static {
        MultiME.classLoaded("Camera");
    }

    public static Camera getInstance() {
        if (instance == null) {
            instance = new Camera();
        }
        return instance;
    }

    /** Centres the view on the map pixel (px, py), kept inside the map; nothing while frozen. */
    public void follow(int px, int py) {
        if (frozen) {
            return;
        }
        this.moveTo(px * Level.tileSize - Game.screenWidth / 2, py * Level.tileSize - Game.screenHeight / 2);
    }

    /** Puts the view's top left at (left, top), kept inside the map. */
    public void moveTo(int left, int top) {
        this.x = clamp(left, GameWorld.columns * GameWorld.tileSize * Level.tileSize - Game.screenWidth);
        this.y = clamp(top, GameWorld.rows * GameWorld.tileSize * Level.tileSize - Game.screenHeight);
    }

    private static int clamp(int value, int max) {
        if (value > max) {
            value = max;
        }
        return value < 0 ? 0 : value;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Camera");
    }

    public static void staticSuperCleaningRoutine() {
        frozen = false;
        instance = null;
    }
}
