package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

/**
 * A drawable map object with a status and straight-line motion from a start point. Positions are
 * in unscaled map pixels.
 */
public abstract class GameObject {
    /** Transform that mirrors a sprite horizontally (Sprite.TRANS_MIRROR). */
    public static final byte mirrorTransform = (byte) Sprite.TRANS_MIRROR;

    public int posX;
    public int posY;
    /** Where the current move started; moves are computed from here. */
    public int startX;
    public int startY;
    /** Per-step displacement, cleared when a move ends. */
    public int stepX;
    public int stepY;
    public int currentSpeed;
    /** 1 or -1: the direction along the move's angle. */
    public int moveSign;
    public int status;
    public int layer;
    public int typeId;
    public byte phase;
    public int animTick;
    public byte transform;
    public short frameHeight;
    public String targetName;

    static {
        MultiME.classLoaded("GameObject");
    }

    /**
     * Puts the object at x, y at rest: the position becomes the start of the next move.
     */
    public void defaultPose(int x, int y) {
        this.posX = x;
        this.posY = y;
        this.startX = x;
        this.startY = y;
        this.stepX = 0;
        this.stepY = 0;
    }

    /**
     * True when the spot dx, dy away from the start point is not free, so the current move has
     * to stop there.
     */
    public boolean canMove(int dx, int dy) {
        return !GameWorld.isFree(this.startX + dx, this.startY + dy);
    }

    /**
     * True when one step of stepX, stepY from the current position lands on a free spot.
     */
    public boolean canStep(int dx, int dy) {
        return GameWorld.isFree(this.posX + this.stepX, this.posY + this.stepY);
    }

    /** Per-tick update; the base object has nothing to advance. */
    public void update() {
    }

    /** Draws the object; the base object draws nothing of its own. */
    public void render(Graphics graphics) {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("GameObject");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
