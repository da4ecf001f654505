package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * One plot of the farm and what grows on it. seedId -1 is an empty plot. column and row are the
 * plot's map cell; pixelX and pixelY are the same cell in map pixels (cell times tileSize).
 */
public final class Crop {
    public byte seedId = -1;
    /** Minutes left until the crop is ripe, and the same in seconds. */
    public short timeLeft;
    public int timeLeftSeconds;
    public byte condition;
    public byte stage;
    public boolean ready;
    public boolean watered;
    public boolean fertilized;
    public int column;
    public int row;
    public int pixelX;
    public int pixelY;

    static {
        MultiME.classLoaded("Crop");
    }

    /** Puts the plot on the given map cell. */
    public void place(int column, int row) {
        this.column = column;
        this.row = row;
        this.pixelX = column * GameWorld.tileSize;
        this.pixelY = row * GameWorld.tileSize;
    }

    /**
     * Draws the plot in map coordinates: the soil, a plant growing with the stage, and marks for
     * water (blue), fertilizer (yellow) and a ripe crop (red).
     */
    public void paint(Graphics g) {
        int size = GameWorld.tileSize;
        g.setColor(this.watered ? 0x5a3a1a : 0x8a5a2a);
        g.fillRect(this.pixelX + 1, this.pixelY + 1, size - 2, size - 2);
        if (this.seedId != -1) {
            int h = (this.stage + 1) * (size - 4) / 4;
            if (h > size - 4) {
                h = size - 4;
            }
            g.setColor(0x30a030);
            g.fillRect(this.pixelX + size / 2 - 2, this.pixelY + size - 2 - h, 4, h);
            if (this.ready) {
                g.setColor(0xe03020);
                g.fillRect(this.pixelX + size / 2 - 3, this.pixelY + size - 4 - h, 6, 4);
            }
        }
        if (this.fertilized) {
            g.setColor(0xe0d030);
            g.fillRect(this.pixelX + 2, this.pixelY + 2, 3, 3);
        }
        if (this.watered) {
            g.setColor(0x3070e0);
            g.fillRect(this.pixelX + size - 5, this.pixelY + 2, 3, 3);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Crop");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
