package unnamed;

import multime.MultiME;

/** Opens the chat over the screen; with a name, on the private channel with that player. */
final class ChatAction implements Action {
    private final Screen screen;
    private final int channelId;
    private final String name;

    static {
        MultiME.classLoaded("ChatAction");
    }

    ChatAction(Screen screen, int channelId, String name) {
        this.screen = screen;
        this.channelId = channelId;
        this.name = name;
    }

    public void execute() {
        ChatPanel.getInstance().open(this.screen);
        if (this.name != null) {
            ChatPanel.getInstance().openChannel(this.channelId, this.name);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ChatAction");
    }

    public static void staticSuperCleaningRoutine() {}
}
