package unnamed;

import multime.MultiME;

/** Shows a message. */
final class MessageAction implements ScreenAction {

    private final String message;

    static {
        MultiME.classLoaded("kj");
    }

    /**
     * The owner argument is not kept; only the message text is.
     */
    MessageAction(MessageScreen owner, String message) {
        this.message = message;
    }

    public void execute() {
        main.Notifier.show(message);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
