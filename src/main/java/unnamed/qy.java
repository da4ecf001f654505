/*
 * A mutable holder of a label and an x, y position, with public fields and no behavior beyond
 * MultiME load registration.
 */
package unnamed;

import multime.MultiME;

public final class qy {
    public String label;
    public int x;
    public int y;

    static {
        MultiME.classLoaded("qy");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qy");
    }

    public static void staticSuperCleaningRoutine() {}
}
