package unnamed;

import multime.MultiME;

final class ShowResetAction implements Action {
    static {
        MultiME.classLoaded("mh");
    }

    ShowResetAction(MainMenu menu) {
    }

    public final void execute() {
        main.canvas.confirm(Texts.confirmReset, new ResetGameAction(this));
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mh");
    }

    public static void staticSuperCleaningRoutine() {}
}
