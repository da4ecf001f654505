/*
 * Action that passes a fixed message to Game.showMessage when executed; the owning screen is not
 * kept.
 */
package unnamed;

import main.Game;
import multime.MultiME;

/** Shows a message. */
final class MessageAction implements Action {

    private final String message;

    static {
        MultiME.classLoaded("kj");
    }

    MessageAction(MessageScreen owner, String message) {
        this.message = message;
    }

    public void execute() {
        Game.showMessage(message);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
