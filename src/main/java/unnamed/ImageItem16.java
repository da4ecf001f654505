/*
 * A menu command built with 16 as its middle constructor argument, whose label is drawn as the
 * icon named by the holder's iconId, read from the holder at each draw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ImageItem16 extends MenuCommand {
    private final ImageHolder image;

    static {
        MultiME.classLoaded("hp");
    }

    ImageItem16(GameState parent, String text, int dummy, int cmdId, ImageHolder img) {
        super(text, 16, cmdId);
        image = img;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        ItemTable.drawIcon(g, image.iconId, x, y, 3);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hp");
    }

    public static void staticSuperCleaningRoutine() {}
}
