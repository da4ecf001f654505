package unnamed;

import multime.MultiME;

/** Shows the given view state on the board. */
final class ViewStateAction implements ScreenAction {

    private Screen2 board;

    private final ViewState state;

    static {
        MultiME.classLoaded("ko");
    }

    ViewStateAction(Screen2 board, ViewState state) {
        this.board = board;
        this.state = state;
    }

    public void execute() {
        // Board and state are fixed at construction, so every run shows the same state.
        Screen2.show(this.board, this.state);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ko");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
