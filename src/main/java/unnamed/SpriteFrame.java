/*
 * Location of one frame inside a sprite sheet, kept in unscaled units. drawFrame multiplies the
 * source rectangle by Metrics.scale, so the sheet image is taken to be at scaled size. It copies
 * the region untransformed to the given point and anchor; frameIndex plays no part in drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class SpriteFrame {
    public short frameIndex;
    public short imageIndex;
    public short srcX;
    public short srcY;
    public short width;
    public short height;

    static {
        MultiME.classLoaded("me");
    }

    public final void drawFrame(Graphics g, int x, int y, int anchor) {
        g.drawRegion(ItemTable.getSheet(this.imageIndex).image, this.srcX * Metrics.scale, this.srcY * Metrics.scale, this.width * Metrics.scale, this.height * Metrics.scale, 0, x, y, anchor);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("me");
    }

    public static void staticSuperCleaningRoutine() {}
}
