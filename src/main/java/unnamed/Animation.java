package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A catalogue entry drawn from frames: frameIds names one picture per frame, offsetsX/offsetsY
 * (unscaled) place it relative to the entry's foot point. A typeId of 2000 or more takes the
 * pictures from the bitmaps (ItemTable.getImage), a lower one from the sheet parts
 * (ItemTable.frames); -1 means nothing to draw. tier is the entry's strength tier.
 */
public class Animation extends ItemInfo {
    public int typeId = -1;
    public int tier;
    public short[] frameIds;
    public short[] offsetsX;
    public short[] offsetsY;

    static {
        MultiME.classLoaded("Animation");
    }

    /** Draws the first frame's picture at x, y, placed by the Graphics anchor. */
    public void draw(Graphics g, int x, int y, int anchor) {
        this.drawPicture(g, 0, x, y, 0, anchor);
    }

    /** Draws one frame's picture; nothing when it is missing or not loaded. */
    void drawPicture(Graphics g, int frame, int x, int y, int transform, int anchor) {
        if (this.typeId >= 2000) {
            SpriteImage bitmap = this.bitmap(frame);
            if (bitmap != null) {
                g.drawRegion(bitmap.image, 0, 0, bitmap.width, bitmap.height, transform, x, y, anchor);
            }
        } else {
            SpriteFrame part = this.part(frame);
            if (part != null) {
                int scale = Metrics.scale;
                g.drawRegion(ItemTable.getSheet(part.imageIndex).image, part.srcX * scale, part.srcY * scale, part.width * scale, part.height * scale, transform, x, y, anchor);
            }
        }
    }

    /** Drawn width of one frame's picture, 0 when there is none. */
    int pictureWidth(int frame) {
        if (this.typeId >= 2000) {
            SpriteImage bitmap = this.bitmap(frame);
            return bitmap != null ? bitmap.width : 0;
        }
        SpriteFrame part = this.part(frame);
        return part != null ? part.width * Metrics.scale : 0;
    }

    private SpriteImage bitmap(int frame) {
        if (this.frameIds == null || frame < 0 || frame >= this.frameIds.length) {
            return null;
        }
        SpriteImage bitmap = ItemTable.getImage(this.frameIds[frame]);
        return bitmap.image != null ? bitmap : null;
    }

    private SpriteFrame part(int frame) {
        if (this.typeId == -1 || this.frameIds == null || frame < 0 || frame >= this.frameIds.length) {
            return null;
        }
        int id = this.frameIds[frame];
        SpriteFrame[] parts = ItemTable.frames;
        if (id < 0 || id >= parts.length || parts[id] == null) {
            return null;
        }
        return ItemTable.getSheet(parts[id].imageIndex).image != null ? parts[id] : null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Animation");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
