/*
 * Action that hands Game.confirm the reset prompt along with a ResetGameAction to run for it.
 */
package unnamed;

import main.Game;
import multime.MultiME;

final class ShowResetAction implements Action {
    static {
        MultiME.classLoaded("mh");
    }

    ShowResetAction(MainMenu menu) {
    }

    public final void execute() {
        Game.confirm(Strings.confirmReset, new ResetGameAction(this));
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mh");
    }

    public static void staticSuperCleaningRoutine() {}
}
