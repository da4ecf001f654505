package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * An item a monster drops; it is shown by its icon.
 */
public final class DropItem extends Item {
    static {
        MultiME.classLoaded("DropItem");
    }

    public void draw(Graphics g, int x, int y, int anchor) {
        ItemTable.drawIcon(g, this.iconId, x, y, anchor);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("DropItem");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
