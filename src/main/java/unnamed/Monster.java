package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

/**
 * A monster of the catalogue, drawn from its frames.
 */
public final class Monster extends Animation {
    static {
        MultiME.classLoaded("Monster");
    }

    /**
     * Draws the first frame standing on x, y: the frame's offsets are scaled and added, and a
     * mirrored monster is flipped around x.
     */
    public void draw(Graphics g, int x, int y, boolean mirrored) {
        int dx = this.offsetsX != null && this.offsetsX.length > 0 ? this.offsetsX[0] * Metrics.scale : 0;
        int dy = this.offsetsY != null && this.offsetsY.length > 0 ? this.offsetsY[0] * Metrics.scale : 0;
        int left = mirrored ? x - dx - this.pictureWidth(0) : x + dx;
        this.drawPicture(g, 0, left, y + dy, mirrored ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE, Graphics.TOP | Graphics.LEFT);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Monster");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
