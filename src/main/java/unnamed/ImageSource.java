package unnamed;

import multime.MultiME;

/**
 * Names the picture of a menu tile: imageId and spriteId are ids that SpriteLoader.get takes.
 */
public final class ImageSource {
    public int imageId;
    public int spriteId;

    static {
        MultiME.classLoaded("ImageSource");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ImageSource");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
