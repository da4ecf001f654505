package unnamed;

import multime.MultiME;

/** Sends the stored code for the current board. */
final class ByteAction implements ScreenAction {

    private final byte code;

    static {
        MultiME.classLoaded("kn");
    }

    /**
     * The screen is not kept; the board id is read from static Screen2.boardId when executed.
     */
    ByteAction(Screen2 screen, byte code) {
        this.code = code;
    }

    public void execute() {
        ScreenRequests.getInstance().sendCode(Screen2.boardId, this.code);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
