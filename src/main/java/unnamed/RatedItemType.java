package unnamed;

import multime.MultiME;

/**
 * A catalogue entry with its own rating; types that name it as their base show its rating.
 */
public final class RatedItemType extends ItemInfo {
    public byte rating;

    static {
        MultiME.classLoaded("RatedItemType");
    }

    public RatedItemType(short id, byte category, short icon, byte rating) {
        super(id, category, icon, (short) -1);
        this.rating = rating;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("RatedItemType");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
