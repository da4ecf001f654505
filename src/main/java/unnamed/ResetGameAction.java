/*
 * Confirmed reset: clears the busy state and the camera freeze, and restores the profile state
 * from its saved copy. It then empties the session data and log and re-enters the main screen; the
 * parent argument is not kept.
 */
package unnamed;

import main.Game;
import multime.MultiME;

final class ResetGameAction implements Action {
    static {
        MultiME.classLoaded("mg");
    }

    ResetGameAction(ShowResetAction parent) {
    }

    public final void execute() {
        Game.busy = false;
        Game.busyTask = null;
        Camera.frozen = false;
        Profile.getInstance().state = Profile.getInstance().savedState;
        SessionData.getInstance().clear();
        SessionLog.getInstance().clear();
        MainScreen.instance.onEnter();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mg");
    }

    public static void staticSuperCleaningRoutine() {}
}
