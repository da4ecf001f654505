/*
 * Menu entry that draws a sprite looked up by the image id of its source instead of a text label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/** A widget that draws the image of its source. */
final class IconTile extends MenuCommand {

    private final ImageSource tile;

    static {
        MultiME.classLoaded("ki");
    }

    /**
     * The screen and slot arguments are not kept; the superclass gets the label, kind 5 and the
     * id.
     */
    IconTile(Effects screen, String label, int slot, int id, ImageSource tile) {
        super(label, 5, id);
        this.tile = tile;
    }

    public void drawLabel(Graphics g, int x, int y) {
        SpriteLoader.get(tile.imageId).draw(g, 7, x, y, 3);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ki");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
