package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconButton4 extends Widget {
    private final short[] frames;
    private final int frameIndex;
    private final String[] actions;

    IconButton4(ItemMenu outer, String topLabel, Action2 action, short[] frames, int frameNo, String[] actions) {
        super(topLabel, action);
        this.frames = frames;
        this.frameIndex = frameNo;
        this.actions = actions;
    }

    /**
     * Draws the chosen icon centred in its cell, half a cell size from x and y, with anchor 3.
     */
    public final void drawIcon(Graphics g, int x, int y) {
        Resources.drawItemIcon(g, this.frames[this.frameIndex], x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
    }

    /**
     * Text appears only while the info panel is visible and this index is selected. frameIndex
     * indexes both frames and actions, so both arrays must cover it.
     */
    public final void activate() {
        if (InfoPanel.visible && this.frameIndex == InfoPanel.selectedIndex) {
            InfoPanel.clearLines();
            InfoPanel.addLine(this.actions[this.frameIndex]);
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
