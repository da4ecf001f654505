/*
 * Action whose execute has no effect, for menu entries that need an action but do nothing; the
 * owner is not kept.
 */
package unnamed;

import multime.MultiME;

/** Action that does nothing. */
final class NoOpAction implements Action {

    static {
        MultiME.classLoaded("kh");
    }

    NoOpAction(MessageScreen owner) {
    }

    public void execute() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
