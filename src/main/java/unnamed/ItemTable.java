package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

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

    /** The catalogue file: one entry a line, in the form its header tells. */
    private static final String CATALOGUE = "/catalogue.txt";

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
        loadCatalogue();
    }

    /** Fills the tables from the catalogue file; they stay empty when it is missing. */
    private static void loadCatalogue() {
        InputStream in = GameUtil.openResource(CATALOGUE);
        if (in == null) {
            return;
        }
        Vector sheetList = new Vector();
        Vector partList = new Vector();
        Vector spriteList = new Vector();
        Vector words = new Vector();
        StringBuffer word = new StringBuffer();
        boolean comment = false;
        try {
            for (int c = 0; c != -1;) {
                c = in.read();
                if (c == '#') {
                    comment = true;
                } else if (c > ' ' && !comment) {
                    word.append(c == '_' ? ' ' : (char) c);
                    continue;
                }
                if (word.length() > 0) {
                    words.addElement(word.toString());
                    word.setLength(0);
                }
                if ((c == '\n' || c == -1) && words.size() > 0) {
                    String[] line = new String[words.size()];
                    words.copyInto(line);
                    words.removeAllElements();
                    addLine(line, sheetList, partList, spriteList);
                }
                comment = comment && c != '\n';
            }
            in.close();
        } catch (IOException e) {
        }
        sheets = new SpriteImage[sheetList.size()];
        sheetList.copyInto(sheets);
        frames = new SpriteFrame[partList.size()];
        partList.copyInto(frames);
        sprites = new SpriteImage[spriteList.size()];
        spriteList.copyInto(sprites);
    }

    /** Takes one line of the catalogue: a kind, then its numbers and texts. */
    private static void addLine(String[] w, Vector sheetList, Vector partList, Vector spriteList) {
        String kind = w[0];
        if (kind.equals("sheet")) {
            Image image = loadImage(w[1]);
            sheetList.addElement(image != null ? new SpriteImage(image) : new SpriteImage());
        } else if (kind.equals("sprite")) {
            spriteList.addElement(cut(sheetList, w, 1));
        } else if (kind.equals("image")) {
            images.put(new Integer(number(w, 1)), cut(sheetList, w, 2));
        } else if (kind.equals("icon")) {
            icons.put(new Integer(number(w, 1)), cut(sheetList, w, 2));
        } else if (kind.equals("part")) {
            partList.addElement(part(partList.size(), w, 1, 0));
        } else if (kind.equals("set")) {
            int count = number(w, 7);
            byte[] sequence = new byte[count];
            AnimationData[] animations = new AnimationData[count];
            SpriteFrame[] parts = new SpriteFrame[count];
            for (int i = 0; i < count; i++) {
                sequence[i] = (byte) i;
                parts[i] = part(i, w, 2, i);
                animations[i] = new AnimationData();
                animations[i].data = new byte[] {(byte) i};
                animations[i].xs = new short[1];
                animations[i].ys = new short[1];
            }
            Image image = ((SpriteImage) sheetList.elementAt(number(w, 2))).image;
            spriteSets.put(new Integer(number(w, 1)), new SpriteSet(image, sequence, animations, parts));
        } else if (kind.equals("special")) {
            specialCategories = new byte[w.length - 1];
            for (int i = 0; i < specialCategories.length; i++) {
                specialCategories[i] = (byte) number(w, i + 1);
            }
        } else {
            addEntry(w);
        }
    }

    /** A catalogue entry: KIND ID CATEGORY ICON BASE SPRITE NAME STAT, then what its kind adds. */
    private static void addEntry(String[] w) {
        String kind = w[0];
        ItemInfo entry;
        if (kind.equals("item") || kind.equals("drop")) {
            Item item = kind.equals("item") ? new Item() : new DropItem();
            item.typeId = (short) number(w, 1);
            item.iconId = (short) number(w, 8);
            item.prices = new int[] {number(w, 9), number(w, 10)};
            entry = item;
        } else if (kind.equals("rated")) {
            entry = new RatedItemType((short) 0, (byte) 0, (short) 0, (byte) number(w, 8));
        } else if (kind.equals("anim") || kind.equals("frame")) {
            Animation animation = kind.equals("anim") ? new Animation() : new Frame();
            animation.typeId = number(w, 8);
            animation.tier = number(w, 9);
            int at = 10;
            if (animation instanceof Frame) {
                ((Frame) animation).description = w[at++];
            }
            int count = (w.length - at) / 3;
            animation.frameIds = new short[count];
            animation.offsetsX = new short[count];
            animation.offsetsY = new short[count];
            for (int i = 0; i < count; i++, at += 3) {
                animation.frameIds[i] = (short) number(w, at);
                animation.offsetsX[i] = (short) number(w, at + 1);
                animation.offsetsY[i] = (short) number(w, at + 2);
            }
            entry = animation;
        } else {
            entry = kind.equals("iconsprite") ? new IconSprite() : new ItemInfo();
        }
        entry.id = (short) number(w, 1);
        entry.category = (byte) number(w, 2);
        entry.icon = (short) number(w, 3);
        entry.baseId = (short) number(w, 4);
        entry.spriteIndex = number(w, 5);
        entry.name = w[6];
        entry.statText = w[7];
        items.put(new Integer(entry.id), entry);
    }

    /** The picture cut from the sheet named at w[at], at the X Y W H that follow. */
    private static SpriteImage cut(Vector sheetList, String[] w, int at) {
        Image sheet = ((SpriteImage) sheetList.elementAt(number(w, at))).image;
        return sheet == null ? new SpriteImage()
                : new SpriteImage(GameUtil.cropImage(number(w, at + 1), number(w, at + 2), number(w, at + 3), number(w, at + 4), sheet));
    }

    /** Part index of the sheet named at w[at], at the X Y W H that follow, step parts further down. */
    private static SpriteFrame part(int index, String[] w, int at, int step) {
        SpriteFrame part = new SpriteFrame();
        part.frameIndex = (short) index;
        part.imageIndex = (short) number(w, at);
        part.srcX = (short) number(w, at + 1);
        part.width = (short) number(w, at + 3);
        part.height = (short) number(w, at + 4);
        part.srcY = (short) (number(w, at + 2) + step * part.height);
        return part;
    }

    private static int number(String[] w, int index) {
        return Integer.parseInt(w[index]);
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
