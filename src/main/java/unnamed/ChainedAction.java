/*
 * Wraps another action so that menu entry 100 is selected in the shared MenuState before the
 * wrapped action runs; the context argument is not kept.
 */
package unnamed;

import multime.MultiME;

final class ChainedAction implements Action {

    private final Action next;

    static {
        MultiME.classLoaded("k");
    }

    ChainedAction(MenuHost context, Action next) {
        this.next = next;
    }

    public void execute() {
        MenuState.getInstance().select(100);
        this.next.execute();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("k");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
