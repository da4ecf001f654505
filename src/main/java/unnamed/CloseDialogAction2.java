/*
 * Action that closes the Dialog it was built with. Each run calls close on that same dialog again.
 */
package unnamed;

import multime.MultiME;

final class CloseDialogAction2 implements Action {
    private Dialog dialog;

    CloseDialogAction2(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void execute() {
        this.dialog.close();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rw");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rw");
    }
}
