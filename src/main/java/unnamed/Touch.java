package unnamed;

import main.Game;

import multime.MultiME;

/**
 * Touch input. An instance is a touch zone, a rectangle such as a soft key button (Game.softKeys:
 * 0 left, 1 right, 2 centre); Game.input is the instance that forgets the pending pointer event.
 * The pointer itself is Game.pointerX, Game.pointerY and Game.pointerState.
 */
public final class Touch {
    /** Game.pointerState values: pressed (also while dragged) and released on this frame. */
    public static final int POINTER_PRESSED = 1;
    public static final int POINTER_RELEASED = 2;

    /** The device has a touch screen. */
    public static boolean enabled;
    /** Value of Game.view while the main (map) view shows. */
    public static int mainView;
    /** The dialog that draws its own soft keys on touch screens (InputDialog, set by the canvas). */
    public static Screen dialog;

    public int left;
    public int top;
    public int width;
    public int height;

    static {
        MultiME.classLoaded("Touch");
    }

    public Touch() {
    }

    public Touch(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public boolean contains(int x, int y) {
        return x >= this.left && x < this.left + this.width && y >= this.top && y < this.top + this.height;
    }

    /** Forgets the pending pointer event, so nothing acts on it again. */
    public void reset() {
        Game.pointerState = 0;
        Game.pointerPressed = false;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Touch");
    }

    public static void staticSuperCleaningRoutine() {
        enabled = false;
        mainView = 0;
        dialog = null;
    }
}
