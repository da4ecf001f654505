package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A catalogue entry as ItemTable keeps it: the item type plus its name, its picture (an index
 * into ItemTable.sprites), its map tile and its stat text. An id of -1 marks a placeholder.
 */
public class ItemInfo extends ItemType {
    public String name;
    public String statText;
    /** Column and row of the entry's tile. */
    public int[] coords;
    public int spriteIndex;

    static {
        MultiME.classLoaded("ItemInfo");
    }

    public ItemInfo() {
    }

    public ItemInfo(short id, byte category, short icon, short baseId) {
        super(id, category, icon, baseId);
    }

    /** Draws the picture untransformed, placed by the Graphics anchor. */
    public void draw(Graphics g, int x, int y, int anchor) {
        this.draw(g, x, y, 0, anchor);
    }

    /** Draws the picture with a Sprite transform; nothing when it has no image. */
    public void draw(Graphics g, int x, int y, int transform, int anchor) {
        SpriteImage sprite = this.picture();
        if (sprite != null) {
            g.drawRegion(sprite.image, 0, 0, sprite.width, sprite.height, transform, x, y, anchor);
        }
    }

    /** The picture at spriteIndex, or null when there is none or it has no image. */
    SpriteImage picture() {
        SpriteImage[] sprites = ItemTable.sprites;
        if (this.spriteIndex < 0 || this.spriteIndex >= sprites.length) {
            return null;
        }
        SpriteImage sprite = sprites[this.spriteIndex];
        return sprite != null && sprite.image != null ? sprite : null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ItemInfo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
