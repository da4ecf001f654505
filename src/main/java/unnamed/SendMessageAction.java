package unnamed;

import multime.MultiME;

final class SendMessageAction implements Action2 {
    private final String message;

    SendMessageAction(ChatDialog outer, String message) {
        this.message = message;
    }

    /**
     * Offline, this shows a connecting status; online, a progress indicator. The text is sent with
     * type 4 in both cases.
     */
    public final void execute() {
        if (!Connection.getInstance().connected) {
            main.canvas.setStatusText(Texts.connectingText);
            main.canvas.showStatus();
        } else {
            main.canvas.showProgress();
        }

        Requests.getInstance().sendText((byte) 4, this.message);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rl");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rl");
    }
}
