package unnamed;

import main.Game;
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
        Game.showQuestion(Strings.confirmQuestion, new re(this));
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rd");
    }

    public static void staticSuperCleaningRoutine() {}
}
