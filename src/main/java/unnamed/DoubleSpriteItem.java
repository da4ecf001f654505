/*
 * Menu command with fixed command code 19 whose label is two animations stacked, the base
 * animation 0 and the one chosen by ids[index].
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class DoubleSpriteItem extends MenuCommand {
    private final byte[] ids;
    private final int index;

    static {
        MultiME.classLoaded("mr");
    }

    DoubleSpriteItem(GameState screen, String label, int command, int value, byte[] ids, int index) {
        super(label, 19, value);
        this.ids = ids;
        this.index = index;
    }

    public final void drawLabel(Graphics graphics, int x, int y) {
        // Both first frames share one anchor, 2 in from x and 21 below y plus 20 per extra scale
        // step (41 at scale 2), shifted by each frame's own offsets; the second is drawn over the
        // first.
        Animation animation;
        (animation = ItemTable.getAnimation(0))
                .draw(graphics, x + 2 + animation.offsetsX[0] * Metrics.scale, y + 21 + 20 * (Metrics.scale - 1) + animation.offsetsY[0] * Metrics.scale, 0);
        (animation = ItemTable.getAnimation(this.ids[this.index]))
                .draw(graphics, x + 2 + animation.offsetsX[0] * Metrics.scale, y + 21 + 20 * (Metrics.scale - 1) + animation.offsetsY[0] * Metrics.scale, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mr");
    }

    public static void staticSuperCleaningRoutine() {}
}
