package unnamed;

import multime.MultiME;

/** Sets board state 1 for the last target. */
final class StateUpdateAction implements ScreenAction {

    private Screen2 board;

    static {
        MultiME.classLoaded("km");
    }

    StateUpdateAction(Screen2 board) {
        this.board = board;
    }

    public void execute() {
        // The target is read from static Screen2.lastTarget when executed, not when built.
        Screen2.setState(this.board, (byte)1, Screen2.lastTarget);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("km");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
