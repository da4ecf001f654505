package unnamed;

import multime.MultiME;

/**
 * An item that is worn: statValue is its stat bonus. selected is the index of the chosen piece,
 * -1 for none; the station drawn on the map lights up while one is chosen.
 */
public final class Equipment extends Item {
    public static int selected = -1;

    public int statValue;

    static {
        MultiME.classLoaded("Equipment");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Equipment");
        selected = -1;
    }

    public static void staticSuperCleaningRoutine() {
        selected = 0;
    }
}
