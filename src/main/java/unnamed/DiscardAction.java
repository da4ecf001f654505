/*
 * An Action built with a ConfirmDiscardAction but keeping nothing from it; execute sends the
 * discard through the shared NetworkManager first, and only then leaves the screen.
 */
package unnamed;

import main.Game;
import multime.MultiME;

final class DiscardAction implements Action {
    static {
        MultiME.classLoaded("re");
    }


    DiscardAction(ConfirmDiscardAction parent) {
    }


    /**
     * Discards with argument 0, then returns to the previous screen.
     */
    public final void execute() {
        NetworkManager.getInstance().discard(0);
        Game.goBack();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("re");
    }

    public static void staticSuperCleaningRoutine() {}
}
