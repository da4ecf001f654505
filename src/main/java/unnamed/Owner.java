package unnamed;

import multime.MultiME;

/**
 * The chat dialog: it takes the line typed in InputDialog and sends it to the server as
 * command 4 (NetworkCommandAction: in the game no progress waits for an answer).
 */
public final class Owner implements TextListener {

    static {
        MultiME.classLoaded("Owner");
    }

    public void onText(String text) {
        new NetworkCommandAction(this, text).execute();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Owner");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
