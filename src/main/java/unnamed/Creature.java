package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A figure walking on the map (GameWorld.creatures). It waits (state 0) or walks in a straight
 * line from (startX, startY) toward pos (state 1), step by step along angle, until range is
 * covered. Positions are in map pixels.
 */
public abstract class Creature {
    public int kind;
    /** Where the current or next walk goes. */
    public Point pos;
    public int posX;
    public int posY;
    public int startX;
    public int startY;
    public byte state;
    public int animFrame;
    public int timer;
    public byte facing;
    public int speed;
    /** Steps taken on the current walk. */
    public int step;
    public int angle;
    /** Length of the current walk. */
    public int range;

    static {
        MultiME.classLoaded("Creature");
    }

    /** Stops walking: the current position becomes the start of the next walk. */
    public void startWaiting() {
        this.state = 0;
        this.step = 0;
        this.startX = this.posX;
        this.startY = this.posY;
    }

    /** Sets up a walk from the current position to pos: its length and angle (upward positive). */
    public void beginMove() {
        this.startX = this.posX;
        this.startY = this.posY;
        this.step = 0;
        this.range = GameUtil.distance(this.posX, this.posY, this.pos.x, this.pos.y);
        this.angle = GameUtil.angle(this.pos.x - this.posX, -(this.pos.y - this.posY));
    }

    public abstract void update();

    public abstract void paint(Graphics graphics);

    /** Draws the figure at the screen point (x, y), off the map, with a health bar. */
    public void paint(Graphics graphics, int x, int y, int healthPercent) {
        this.paintWithHealthBar(graphics, x, y, healthPercent);
    }

    public abstract void paintWithHealthBar(Graphics graphics, int x, int y, int healthPercent);

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Creature");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
