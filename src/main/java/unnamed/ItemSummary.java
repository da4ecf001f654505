package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

/**
 * An item as its details page shows it: its picture and its name.
 */
public final class ItemSummary extends ItemInfo {
    static {
        MultiME.classLoaded("ItemSummary");
    }

    /** The details page's view of a catalogue entry: its name and its picture. */
    static ItemSummary of(ItemInfo info) {
        ItemSummary summary = new ItemSummary();
        summary.name = info.name;
        summary.spriteIndex = info.spriteIndex;
        return summary;
    }

    /** Draws the picture standing on x, y (centred above it), flipped when mirrored. */
    public void draw(Graphics g, int x, int y, boolean mirrored) {
        this.draw(g, x, y, mirrored ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE, Graphics.HCENTER | Graphics.BOTTOM);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ItemSummary");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
