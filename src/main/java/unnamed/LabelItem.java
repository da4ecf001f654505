/*
 * Menu entry drawn as a vertical stack in a square cell: an item icon on top, then a subtitle,
 * then a title at the bottom, all centred horizontally on the cell.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

final class LabelItem extends MenuCommand {

    private final ItemType item;

    private final int height;

    private final String title;
    private final String subtitle;

    static {
        MultiME.classLoaded("jv");
    }

    LabelItem(EditorScreen game, String label, Action action, ItemType item, int
            height, String title, String subtitle) {
        super(label, action);
        this.item = item;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Example with height 40 at (10, 10): the centre becomes (30, 30) and the bottom edge is 30 +
     * 20 = 50. The title is drawn at 50 minus fontHeight, the subtitle one small-font height above
     * the title, and the icon a further 5 pixels above the subtitle.
     */
    public void drawLabel(Graphics g, int x, int y) {
        // the menu passes the cell's corner; the stack is centred on the cell
        x += height / 2;
        y += height / 2;
        ItemTable.drawIcon(g, item.icon, x, y + height / 2 - Metrics.fontHeight - Metrics.smallFontHeight - 5, 33);

        Game.titleFont.drawString(g, title, x, y + height / 2 - Metrics.fontHeight, 2);
        Game.textFont.drawString(g, subtitle, x, y + height / 2 - Metrics.fontHeight - Metrics.smallFontHeight, 2);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
