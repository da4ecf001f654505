package unnamed;

import multime.MultiME;

/**
 * A position (map cell or map pixel, as the owner uses it), with the value or type that goes with
 * it where a list of points needs one.
 */
public final class Point {
    public int x;
    public int y;
    /** The value a board change carries. */
    public int value;
    /** The object type placed on a map spot. */
    public byte typeId;

    static {
        MultiME.classLoaded("Point");
    }

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Point");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
