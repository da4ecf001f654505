/*
 * Holds an image with its width and height stored as shorts, plus a frame number that is -1 after
 * the no-argument constructor and 0 once built from an image.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class SpriteImage {

    public Image image;

    public short width;

    public short height;

    public int frame = -1;

    static {
        MultiME.classLoaded("ke");
    }

    public SpriteImage() {
    }

    public SpriteImage(Image image) {
        this.image = image;
        this.frame = 0;
        this.width = (short)image.getWidth();
        this.height = (short)image.getHeight();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ke");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
