/*
 * Action that shows a fixed view state on the board it was built with, through Effects.show.
 */
package unnamed;

import multime.MultiME;

/** Shows the given view state on the board. */
final class ViewStateAction implements Action {

    private Effects board;

    private final ViewState state;

    static {
        MultiME.classLoaded("ko");
    }

    ViewStateAction(Effects board, ViewState state) {
        this.board = board;
        this.state = state;
    }

    public void execute() {
        Effects.show(this.board, this.state);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ko");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
