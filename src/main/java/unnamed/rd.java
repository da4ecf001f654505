package unnamed;

import multime.MultiME;

final class rd implements Action {
    static {
        MultiME.classLoaded("rd");
    }


    rd(rb parent) {
    }


    /**
     * Asks for confirmation. Confirming runs re, which discards.
     */
    public final void execute() {
        main.canvas.showQuestion(Texts.confirmQuestion, new re(this));
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rd");
    }

    public static void staticSuperCleaningRoutine() {}
}
