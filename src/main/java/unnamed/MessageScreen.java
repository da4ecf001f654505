package unnamed;

import multime.MultiME;

/**
 * A list of received messages, one line each; picking one shows its whole text. An empty list
 * shows a single entry that does nothing.
 */
public final class MessageScreen extends ListScreen {
    private static final String EMPTY_LABEL = "-";

    private boolean empty;

    static {
        MultiME.classLoaded("MessageScreen");
    }

    public MessageScreen() {
        this.showEmpty();
    }

    private void showEmpty() {
        this.addEntry(new MenuCommand(EMPTY_LABEL, new NoOpAction(this)));
        this.empty = true;
    }

    /** Adds a message; its first line (the text up to a newline) labels the entry. */
    public void addMessage(String message) {
        if (this.empty) {
            super.clear();
            this.empty = false;
        }
        int end = message.indexOf('\n');
        String label = end < 0 ? message : message.substring(0, end);
        this.addEntry(new MenuCommand(label, new MessageAction(this, message)));
    }

    public void clear() {
        super.clear();
        this.showEmpty();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("MessageScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
