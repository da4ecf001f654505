/*
 * Menu entry that shows one icon from a shared frames array, chosen by its own index and centred
 * in a Menu.itemSize cell. When the menu is open and this entry's index is the selected one,
 * onSelect replaces the menu text with the matching entry of actions. frames and actions are
 * therefore read as parallel arrays by the same index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconButton4 extends MenuCommand {
    private final short[] frames;
    private final int frameIndex;
    private final String[] actions;

    IconButton4(Battle outer, String topLabel, Action action, short[] frames, int frameNo, String[] actions) {
        super(topLabel, action);
        this.frames = frames;
        this.frameIndex = frameNo;
        this.actions = actions;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        ItemTable.drawIcon(g, this.frames[this.frameIndex], x + Menu.itemSize / 2, y + Menu.itemSize / 2, 3);
    }

    public final void onSelect() {
        if (Menu.open && this.frameIndex == Menu.selected) {
            Menu.clear();
            Menu.addLine(this.actions[this.frameIndex]);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rp");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rp");
    }
}
