/*
 * Mutable pair of short x and y values, with public fields and no behaviour.
 */
package unnamed;

import multime.MultiME;

public final class ShortPair {
    public short x;
    public short y;

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ry");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("ry");
    }
}
