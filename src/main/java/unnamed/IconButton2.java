/*
 * A menu command whose label is drawn as frame imageIndex of the shared Sprites.icons sprite
 * rather than as text; the parent GameState passed in is not kept.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconButton2 extends MenuCommand {
    private final int imageIndex;

    static {
        MultiME.classLoaded("hk");
    }

    IconButton2(GameState parent, String text, int cmdId, int imgId) {
        super(text, cmdId);
        imageIndex = imgId;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        Sprites.icons.drawFrame(imageIndex, x, y, 0, 3, g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hk");
    }

    public static void staticSuperCleaningRoutine() {}
}
