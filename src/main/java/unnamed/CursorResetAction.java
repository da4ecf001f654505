/*
 * Puts the board cursor on the tile that holds a pixel position and then selects that position on
 * the board.
 */
package unnamed;

import main.GameMidlet;

import multime.MultiME;

/**
 * Moves the board cursor to the given cell and selects it.
 */
final class CursorResetAction implements Action {
    private Effects board;
    private final Crop position;

    static {
        MultiME.classLoaded("js");
    }

    CursorResetAction(Effects board, Crop position) {
        this.board = board;
        this.position = position;
    }

    public void execute() {
        GameMidlet.instance.pendingKey = 0;
        // Pixel coordinates become tile indices by integer division, so pixelX 100 with a tileSize
        // of 16 gives column 6.
        Effects.cursor.x = this.position.pixelX / GameWorld.tileSize;
        Effects.cursor.y = this.position.pixelY / GameWorld.tileSize;
        Effects.select(board, this.position);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("js");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
