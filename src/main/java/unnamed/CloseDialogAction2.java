package unnamed;

import multime.MultiME;

final class CloseDialogAction2 implements Action2 {
    private MonsterDialog dialog;

    CloseDialogAction2(MonsterDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closes the dialog that was given at construction.
     */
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
