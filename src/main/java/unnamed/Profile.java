package unnamed;

import multime.MultiME;

/**
 * The player's progress state, and the state saved to return to when the game is reset.
 */
public final class Profile {
    private static Profile instance;

    public int state;
    public int savedState;

    static {
        MultiME.classLoaded("Profile");
    }

    public static Profile getInstance() {
        if (instance == null) {
            instance = new Profile();
        }
        return instance;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Profile");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
