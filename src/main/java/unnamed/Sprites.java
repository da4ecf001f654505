package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * The menu icons: square frames stacked vertically in /icons.png. When the image is missing, a
 * single transparent pixel stands in, so drawing shows nothing.
 */
public final class Sprites {
    public static final String ICONS_PATH = "/icons.png";

    public static FrameStrip icons;

    static {
        MultiME.classLoaded("Sprites");
        icons = load(ICONS_PATH);
    }

    private static FrameStrip load(String path) {
        Image image = ItemTable.loadImage(path);
        if (image == null) {
            image = Image.createRGBImage(new int[1], 1, 1, true);
        }
        return new FrameStrip(image, image.getWidth(), image.getWidth());
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Sprites");
        icons = load(ICONS_PATH);
    }

    public static void staticSuperCleaningRoutine() {
        icons = null;
    }
}
