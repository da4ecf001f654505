/*
 * Sets board state 3 with the order's id and sends that id for the given player on the current
 * board.
 */
package unnamed;

import multime.MultiME;

/** Sets board state 3 for the order and sends it. */
final class OrderAction implements Action {

    private Effects board;

    private final Order move;

    private final int player;

    static {
        MultiME.classLoaded("kk");
    }

    OrderAction(Effects board, Order move, int player) {
        this.board = board;
        this.move = move;
        this.player = player;
    }

    public void execute() {
        // The local board state changes before the order goes to the network, so the board shows
        // it without waiting for a reply.
        Effects.setState(this.board, (byte)3, this.move.id);

        NetworkManager.getInstance().sendOrder(Effects.boardId, this.player, this.move.id);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
