/*
 * Sends a fixed int value for the current board; the board argument is not kept, and the board id
 * is read from static Effects.boardId when executed.
 */
package unnamed;

import multime.MultiME;

/**
 * Sends the stored value for the current board.
 */
final class SendCommandAction implements Action {
    private final int value;

    static {
        MultiME.classLoaded("jw");
    }

    SendCommandAction(Effects board, int value) {
        this.value = value;
    }

    public void execute() {
        NetworkManager.getInstance().sendCommand(Effects.boardId, this.value);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
