/*
 * Action that wraps another Action and forwards each execute call to it unchanged; the screen
 * argument is never stored.
 */
package unnamed;

import multime.MultiME;

final class DelegatingAction implements Action {
    private final Action inner;

    static {
        MultiME.classLoaded("mn");
    }

    DelegatingAction(GameState screen, Action inner) {
        this.inner = inner;
    }

    public final void execute() {
        this.inner.execute();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mn");
    }

    public static void staticSuperCleaningRoutine() {}
}
