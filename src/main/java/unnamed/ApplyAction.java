package unnamed;

import multime.MultiME;

/**
 * Sets the board's tool state from the given point and syncs the board.
 */
final class ApplyAction implements Action {
    private Effects board;
    private final Point change;

    static {
        MultiME.classLoaded("ju");
    }

    ApplyAction(Effects board, Point change) {
        this.board = board;
        this.change = change;
    }

    public void execute() {
        // Combines the board's current tool state with the point's value; sync runs after, so it
        // sees the new state.
        Effects.setState(board, Effects.toolState, this.change.value);
        Effects.sync(this.board);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ju");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
