package unnamed;

import multime.MultiME;

/**
 * The player's options, one byte each; 0 is the default. Option 1 set to 1 hides the map markers.
 */
public final class Settings {
    public static final int OPTION_COUNT = 4;

    private static Settings instance;

    public byte[] options = new byte[OPTION_COUNT];

    static {
        MultiME.classLoaded("Settings");
    }

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Settings");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
