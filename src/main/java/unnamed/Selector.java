package unnamed;

import main.Game;

import multime.MultiME;

/**
 * Applies an index chosen in a menu to a screen: the index becomes the screen's menu position
 * (Screen.menuIndex) and is remembered with the screen it was chosen for.
 */
public final class Selector {
    private static Selector instance;

    public Screen screen;
    public int index = -1;

    static {
        MultiME.classLoaded("Selector");
    }

    public static Selector getInstance() {
        if (instance == null) {
            instance = new Selector();
        }
        return instance;
    }

    public void select(Screen screen, int index) {
        this.screen = screen;
        this.index = index;
        Screen.menuIndex = index;
        Game.refresh();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Selector");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
