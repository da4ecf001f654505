package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The sprite of an image id: the image ItemTable.getImage holds for that id, cut into square
 * frames stacked vertically (frame n starts at y = n * width). Sprites are made on first request
 * and read the image on every draw, so they draw once the image is there.
 */
public final class SpriteLoader {
    private static Hashtable loaded;

    private final int id;

    static {
        MultiME.classLoaded("SpriteLoader");
        loaded = new Hashtable();
    }

    private SpriteLoader(int id) {
        this.id = id;
    }

    /** The sprite for this image id. */
    public static SpriteLoader get(int id) {
        Integer key = new Integer(id);
        SpriteLoader sprite = (SpriteLoader) loaded.get(key);
        if (sprite == null) {
            sprite = new SpriteLoader(id);
            loaded.put(key, sprite);
        }
        return sprite;
    }

    /** Draws one frame; nothing while the image is missing or the frame is past its end. */
    public void draw(Graphics g, int frame, int x, int y, int anchor) {
        SpriteImage image = ItemTable.getImage(this.id);
        int size = image.width;
        if (image.image == null || size <= 0 || frame < 0 || frame >= image.height / size) {
            return;
        }
        g.drawRegion(image.image, 0, frame * size, size, size, 0, x, y, anchor);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("SpriteLoader");
        loaded = new Hashtable();
    }

    public static void staticSuperCleaningRoutine() {
        loaded = null;
    }
}
