package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * The item catalogue and the art behind it: catalogue entries by id, images and icons by id,
 * sprite sheets and sheet frames by index, and map sprite sets by id. The tables hold what was
 * registered or loaded; catalogue lookups give null for an unknown id, while image lookups give
 * a not-ready image (frame -1, no Image) that the callers test for and skip.
 */
public final class ItemTable {
    /** Catalogue entries (ItemInfo and its subclasses) by id. */
    public static Hashtable items;
    /** Images (SpriteImage) by image id: unit strips and animation bitmaps. */
    public static Hashtable images;
    /** Icons (SpriteImage) by icon id. */
    public static Hashtable icons;
    /** Map animations (SpriteSet) by sprite id. */
    public static Hashtable spriteSets;
    /** Sprite sheets by index; SpriteFrame.imageIndex points here. */
    public static SpriteImage[] sheets;
    /** Parts cut from the sheets, by frame id. */
    public static SpriteFrame[] frames;
    /** Item pictures, by ItemInfo.spriteIndex. */
    public static SpriteImage[] sprites;
    /** Item categories that cannot be used directly. */
    public static byte[] specialCategories;

    /** Returned by the image lookups for an id with no image (yet). */
    private static SpriteImage notReady;

    static {
        MultiME.classLoaded("ItemTable");
        init();
    }

    private static void init() {
        items = new Hashtable();
        images = new Hashtable();
        icons = new Hashtable();
        spriteSets = new Hashtable();
        sheets = new SpriteImage[0];
        frames = new SpriteFrame[0];
        sprites = new SpriteImage[0];
        specialCategories = new byte[0];
        notReady = new SpriteImage();
    }

    /** The catalogue entry with this id, or null. */
    public static ItemInfo get(int id) {
        return (ItemInfo) items.get(new Integer(id));
    }


    /** The entry with this id if it is an Item, else null. */
    public static Item getItem(int id) {
        Object entry = items.get(new Integer(id));
        return entry instanceof Item ? (Item) entry : null;
    }

    /** The entry with this id if it is a Frame, else null. */
    public static Frame getFrame(int id) {
        Object entry = items.get(new Integer(id));
        return entry instanceof Frame ? (Frame) entry : null;
    }

    /** The entry with this id if it is an Animation, else null. */
    public static Animation getAnimation(int id) {
        Object entry = items.get(new Integer(id));
        return entry instanceof Animation ? (Animation) entry : null;
    }

    /** The catalogue name of a type, or null when the catalogue has none. */
    public static String getName(ItemType type) {
        ItemInfo info = type instanceof ItemInfo ? (ItemInfo) type : get(type.id);
        return info != null ? info.name : null;
    }

    /** The catalogue stat text of a type, or null when the catalogue has none. */
    public static String getStatText(ItemType type) {
        ItemInfo info = type instanceof ItemInfo ? (ItemInfo) type : get(type.id);
        return info != null ? info.statText : null;
    }

    /** Whether items of this category are listed in specialCategories. */
    public static boolean isSpecial(int category) {
        for (int i = 0; i < specialCategories.length; i++) {
            if (specialCategories[i] == category) {
                return true;
            }
        }
        return false;
    }

    /** The image with this id; a not-ready image when there is none. */
    public static SpriteImage getImage(int id) {
        return found((SpriteImage) images.get(new Integer(id)));
    }


    /** The icon with this id; a not-ready image when there is none. */
    public static SpriteImage getIcon(int id) {
        return found((SpriteImage) icons.get(new Integer(id)));
    }

    /** The sprite sheet at this index; a not-ready image when there is none. */
    public static SpriteImage getSheet(int index) {
        return found(index >= 0 && index < sheets.length ? sheets[index] : null);
    }

    private static SpriteImage found(SpriteImage image) {
        return image != null ? image : notReady;
    }

    /** The map sprite set with this id, or null. */
    public static SpriteSet getSpriteSet(int id) {
        return (SpriteSet) spriteSets.get(new Integer(id));
    }


    /** Draws the icon with this id; nothing when it has no image. */
    public static void drawIcon(Graphics g, int id, int x, int y, int anchor) {
        SpriteImage icon = getIcon(id);
        if (icon.image != null) {
            g.drawImage(icon.image, x, y, anchor);
        }
    }


    /** Loads an image resource; null when it is missing or cannot be read. */
    public static Image loadImage(String path) {
        InputStream in = GameUtil.openResource(path);
        if (in == null) {
            return null;
        }
        try {
            return Image.createImage(in);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ItemTable");
        init();
    }

    public static void staticSuperCleaningRoutine() {
        items = null;
        images = null;
        icons = null;
        spriteSets = null;
        sheets = null;
        frames = null;
        sprites = null;
        specialCategories = null;
        notReady = null;
    }
}
