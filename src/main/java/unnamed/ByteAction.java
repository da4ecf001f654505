package unnamed;

import multime.MultiME;

/** Sends the stored code for the current board. */
final class ByteAction implements Action {

    private final byte code;

    static {
        MultiME.classLoaded("kn");
    }

    /**
     * The screen is not kept; the board id is read from static Effects.boardId when executed.
     */
    ByteAction(Effects screen, byte code) {
        this.code = code;
    }

    public void execute() {
        NetworkManager.getInstance().sendCommand(Effects.boardId, this.code);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
