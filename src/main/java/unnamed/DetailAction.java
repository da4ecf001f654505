/*
 * An Action whose execute does nothing; its only other work is registering with MultiME when the
 * class loads.
 */
package unnamed;

import multime.MultiME;

final class DetailAction implements Action {
    static {
        MultiME.classLoaded("qv");
    }

    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qv");
    }

    public static void staticSuperCleaningRoutine() {}
}
