package unnamed;

import multime.MultiME;

/**
 * A catalogue entry drawn from frames, with a description line for the action menu.
 */
public final class Frame extends Animation {
    public String description;

    static {
        MultiME.classLoaded("Frame");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Frame");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
