package unnamed;

import multime.MultiME;

/** Sets board state 3 for the order and sends it. */
final class OrderAction implements ScreenAction {

    private Screen2 board;

    private final Order move;

    private final int player;

    static {
        MultiME.classLoaded("kk");
    }

    OrderAction(Screen2 board, Order move, int player) {
        this.board = board;
        this.move = move;
        this.player = player;
    }

    public void execute() {
        // The local state is set before the order is sent, both with the same order id.
        Screen2.setState(this.board, (byte)3, this.move.id);

        ScreenRequests.getInstance().sendOrder(Screen2.boardId, this.player, this.move.id);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
