package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * A sheet of icons drawn by index. menuIcons is the menu icon strip (Sprites.icons).
 */
public final class IconSheet {
    public static IconSheet menuIcons;

    private final FrameStrip strip;

    static {
        MultiME.classLoaded("IconSheet");
        menuIcons = new IconSheet(Sprites.icons);
    }

    public IconSheet(FrameStrip strip) {
        this.strip = strip;
    }

    /**
     * The image at path cut into frames stacked vertically: frames of them, or square frames when
     * frames is 0. A missing image gives a sheet that draws nothing.
     */
    public static IconSheet load(String path, int frames) {
        Image image = ItemTable.loadImage(path);
        if (image == null) {
            return new IconSheet(null);
        }
        int frameHeight = frames > 0 ? image.getHeight() / frames : image.getWidth();
        return new IconSheet(frameHeight > 0 ? new FrameStrip(image, image.getWidth(), frameHeight) : null);
    }

    /** Draws icon index with a Sprite transform; indexes past the strip draw nothing. */
    public void draw(int index, int x, int y, int transform, int anchor, Graphics g) {
        if (this.strip != null) {
            this.strip.drawFrame(index, x, y, transform, anchor, g);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("IconSheet");
        menuIcons = new IconSheet(Sprites.icons);
    }

    public static void staticSuperCleaningRoutine() {
        menuIcons = null;
    }
}
