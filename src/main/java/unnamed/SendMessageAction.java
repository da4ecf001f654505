package unnamed;

import main.Game;
import multime.MultiME;

/**
 * Action that sends its message as a TEXT_COMMAND through NetworkManager.
 */
final class SendMessageAction implements Action {
    private final String message;

    SendMessageAction(Owner outer, String message) {
        this.message = message;
    }

    public final void execute() {
        // An unconnected socket shows the connecting text, and a connected one shows progress. The
        // send below happens in both cases.
        if (!SocketClient.getInstance().connected) {
            Game.setStatusText(Strings.connectingText);
            Game.showStatus();
        } else {
            Game.showProgress();
        }

        NetworkManager.getInstance().sendCommand(NetworkManager.TEXT_COMMAND, this.message);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rl");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rl");
    }
}
