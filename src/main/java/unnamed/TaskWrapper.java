/*
 * An Action that forwards execute() to the wrapped Action; the GameState passed to the constructor
 * is not kept.
 */
package unnamed;

import multime.MultiME;

final class TaskWrapper implements Action {
    private final Action task;

    static {
        MultiME.classLoaded("hm");
    }

    TaskWrapper(GameState state, Action action) {
        task = action;
    }

    public final void execute() {
        task.execute();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hm");
    }

    public static void staticSuperCleaningRoutine() {}
}
