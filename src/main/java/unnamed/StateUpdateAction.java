package unnamed;

import multime.MultiME;

/** Sets board state 1 for the last target. */
final class StateUpdateAction implements Action {

    private Effects board;

    static {
        MultiME.classLoaded("km");
    }

    StateUpdateAction(Effects board) {
        this.board = board;
    }

    public void execute() {
        // The target is read from static Effects.lastTarget when executed, not when built.
        Effects.setState(this.board, (byte)1, Effects.lastTarget);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("km");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
