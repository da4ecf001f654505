/*
 * Guards a discard behind a question: execute hands Game.showQuestion the shared confirmation text
 * and a DiscardAction built from this object.
 */
package unnamed;

import main.Game;
import multime.MultiME;

final class ConfirmDiscardAction implements Action {
    static {
        MultiME.classLoaded("rd");
    }


    ConfirmDiscardAction(ItemOptionsAction parent) {
    }


    /**
     * Asks for confirmation. Confirming runs DiscardAction, which discards.
     */
    public final void execute() {
        Game.showQuestion(Strings.confirmQuestion, new DiscardAction(this));
    }

    /**
     * Repeats the static block's class registration so the class can be registered again after its
     * statics are reset.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rd");
    }

    public static void staticSuperCleaningRoutine() {}
}
