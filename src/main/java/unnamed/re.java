package unnamed;

import multime.MultiME;

final class re implements Action {
    static {
        MultiME.classLoaded("re");
    }


    re(rd parent) {
    }


    /**
     * Discards with argument 0, then returns to the previous screen.
     */
    public final void execute() {
        ItemCommands.getInstance().discard(0);
        main.canvas.goBack();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("re");
    }

    public static void staticSuperCleaningRoutine() {}
}
