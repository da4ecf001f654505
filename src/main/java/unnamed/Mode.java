package unnamed;

import multime.MultiME;

/**
 * Side codes of the player (GameMidlet.instance.side); 0 is the left side. On the right side
 * the map flag is drawn mirrored.
 */
public final class Mode {
    public static final byte rightSide = 1;

    static {
        MultiME.classLoaded("Mode");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Mode");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
