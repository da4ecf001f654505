package unnamed;

import multime.MultiME;

/**
 * A target offered in a menu: the id sent to the server and the icon shown for it.
 */
public final class ImageHolder {
    public int id;
    public int iconId;

    static {
        MultiME.classLoaded("ImageHolder");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ImageHolder");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
