package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The record of one item type as ItemTable keeps it: its id, category, icon and the type its
 * rating comes from. baseId -2 means the type has no rating, -1 that it rates itself
 * (a RatedItemType), and any other value names the rated base type.
 */
public class ItemType {
    public short id;
    public byte category;
    public short icon;
    public short baseId = -2;

    static {
        MultiME.classLoaded("ItemType");
    }

    public ItemType() {
    }

    public ItemType(short id, byte category, short icon, short baseId) {
        this.id = id;
        this.category = category;
        this.icon = icon;
        this.baseId = baseId;
    }

    /** Draws the type's icon at the point, placed by the Graphics anchor. */
    public void paint(Graphics g, int x, int y, int anchor) {
        ItemTable.drawIcon(g, this.icon, x, y, anchor);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ItemType");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
