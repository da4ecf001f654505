/*
 * Created by ItemTable for catalogue lines of kind "iconsprite", this entry draws by its icon id
 * instead of the spriteIndex picture that ItemInfo draws.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A catalogue entry shown by its icon.
 */
public final class IconSprite extends ItemInfo {
    static {
        MultiME.classLoaded("IconSprite");
    }

    /**
     * Only this four-argument draw is replaced; the transform overload still draws the spriteIndex
     * picture. An icon id with no image draws nothing.
     */
    public void draw(Graphics g, int x, int y, int anchor) {
        ItemTable.drawIcon(g, this.icon, x, y, anchor);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("IconSprite");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
