/*
 * Treats an image as a vertical strip of equal-height frames and draws one frame at a time by
 * selecting that frame's region. drawFrame ignores indices outside 0..frameCount-1, while
 * drawFrameUnchecked trusts the caller.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class FrameStrip {
    public Image image;
    public int frameWidth;
    public int frameHeight;
    public int frameCount;

    static {
        MultiME.classLoaded("rh");
    }

    public FrameStrip(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        // Integer division drops partial frames. A 96-pixel-tall image with frameHeight 32 gives 3
        // frames, and a 100-pixel one also gives 3.
        this.frameCount = image.getHeight() / frameHeight;
    }


    /**
     * Loads the image through ItemTable.loadImage and wraps it with the given frame size.
     */
    public static FrameStrip load(String path, int frameWidth, int frameHeight) {
        return new FrameStrip(ItemTable.loadImage(path), frameWidth, frameHeight);
    }


    public final void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics graphics) {
        if (frame >= 0 && frame < this.frameCount) {
            graphics.drawRegion(this.image, 0, frame * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, anchor);
        }

    }


    /**
     * Skips the bounds check and uses anchor 0, the top-left corner, so the caller must pass 0 <=
     * frame < frameCount.
     */
    public final void drawFrameUnchecked(int frame, int x, int y, int transform, Graphics graphics) {
        graphics.drawRegion(this.image, 0, frame * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rh");
    }

    public static void staticSuperCleaningRoutine() {}
}
