/*
 * Puts the board cursor on the tile that holds a pixel position, then sets board state 1 for the
 * board's last target.
 */
package unnamed;

import multime.MultiME;

/**
 * Moves the board cursor to the given cell and sets board state 1.
 */
final class CursorSyncAction implements Action {
    private Effects board;
    private final Crop change;

    static {
        MultiME.classLoaded("jy");
    }

    CursorSyncAction(Effects board, Crop change) {
        this.board = board;
        this.change = change;
    }

    public void execute() {
        Effects.cursor.x = this.change.pixelX / GameWorld.tileSize;
        Effects.cursor.y = this.change.pixelY / GameWorld.tileSize;

        // The target comes from static Effects.lastTarget as it stands when executed, not from the
        // stored position.
        Effects.setState(board, (byte) 1, Effects.lastTarget);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
