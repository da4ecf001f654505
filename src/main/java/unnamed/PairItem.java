/*
 * A menu command whose label is two stacked ItemTable frames: frame 0, then the frame numbered by
 * one byte of the given array.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class PairItem extends MenuCommand {
    private final byte[] data;
    private final int dataIndex;

    static {
        MultiME.classLoaded("hq");
    }

    PairItem(GameState parent, String text, int dummy, int cmdId, byte[] d, int idx) {
        super(text, 19, cmdId);
        data = d;
        dataIndex = idx;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        // base frame first, then the selected frame on top of it
        Frame frame = ItemTable.getFrame(0);
        // Vertical offset grows with Metrics.scale, 21 at scale 1 and 41 at scale 2; each frame's
        // own first offsets are scaled too.
        frame.draw(g, x + 2 + frame.offsetsX[0] * Metrics.scale, y + 21 + 20 * (Metrics.scale - 1) + frame.offsetsY[0] * Metrics.scale, 0);
        frame = ItemTable.getFrame(data[dataIndex]);
        frame.draw(g, x + 2 + frame.offsetsX[0] * Metrics.scale, y + 21 + 20 * (Metrics.scale - 1) + frame.offsetsY[0] * Metrics.scale, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hq");
    }

    public static void staticSuperCleaningRoutine() {}
}
