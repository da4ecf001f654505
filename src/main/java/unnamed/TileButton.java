package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A menu item whose label is a tile image.
 */
final class TileButton extends MenuCommand {

    private final int index;

    static {
        MultiME.classLoaded("jq");
    }

    /**
     * @param game the editor screen that owns the item (not kept)
     * @param label the label text
     * @param slot not used
     * @param id passed on to the superclass
     * @param tile the tile frame to draw
     */
    TileButton(EditorScreen game, String label, int slot, int id, int tile) {
        // The superclass gets the label, 17 and the id; game and slot are not kept, so the item
        // holds only the tile index.
        super(label, EditorScreen.CMD_TILE, id);
        this.index = tile;
    }

    /** Draws the tile frame one pixel right of and below the label position. */
    public void drawLabel(Graphics g, int x, int y) {
        // the menu passes the cell's corner; the frame is centred on the cell
        GameWorld.tileSheet.drawFrame(index, x + Menu.itemSize / 2 + 1, y + Menu.itemSize / 2 + 1, 0, 3, g);
    }

    /**
     * Repeats the static initializer's registration call under the same name.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
