package unnamed;

import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

/** Facings of map figures, used as drawRegion transforms. */
public final class Orientation {
    /** Facing left: the figure is drawn mirrored. Facing right is 0 (no transform). */
    public static final int mirror = Sprite.TRANS_MIRROR;

    static {
        MultiME.classLoaded("Orientation");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Orientation");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
