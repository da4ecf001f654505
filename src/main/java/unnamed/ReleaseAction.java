/*
 * Action that calls EditorScreen.release for the editor screen it was built with whenever it is
 * executed.
 */
package unnamed;

import multime.MultiME;

final class ReleaseAction implements Action {

    private EditorScreen game;

    static {
        MultiME.classLoaded("jt");
    }

    ReleaseAction(EditorScreen game) {
        this.game = game;
    }

    public void execute() {
        EditorScreen.release(game);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
