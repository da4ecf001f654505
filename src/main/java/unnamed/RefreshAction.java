/*
 * Action that calls ScreenManager.refresh when executed, with no state of its own.
 */
package unnamed;

import multime.MultiME;

/** Refreshes the screen manager. */
final class RefreshAction implements Action {

    static {
        MultiME.classLoaded("kl");
    }

    public void execute() {
        ScreenManager.refresh();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
