package unnamed;

import main.Game;

import multime.MultiME;

/**
 * Screen-wide requests that do not belong to one screen.
 */
public final class ScreenManager {

    static {
        MultiME.classLoaded("ScreenManager");
    }

    /** Makes the current screen current again and repaints the canvas. */
    public static void refresh() {
        if (Game.currentScreen != null) {
            Game.currentScreen.onEnter();
        }
        Game.refresh();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ScreenManager");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
