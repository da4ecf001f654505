/*
 * Holds one playing card whose suit, rank and colour are all derived from a single id, plus a
 * rank-order table, selection flags and on-screen motion state. The four render methods pass the
 * card to Game.pieceRenderer, which does the drawing. stepTowardTarget moves the card halfway
 * toward its target on each call and returns a status code, so a caller keeps calling it until it
 * returns 0 or -1. The two constructors differ only in the rankValues table they leave.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import multime.MultiME;

public final class Card {
    public boolean faceUp;
    public boolean selected;
    public byte state;
    public byte cardId;
    public int color;
    public int suit;
    public int rank;
    /**
     * Indexed by rank (0 to 12); gives that rank's place in the ordering used by whoever compares
     * cards.
     */
    public int[] rankValues;
    public int currentX;
    public int currentY;
    public int targetX;
    public int targetY;
    public int speed;

    public Card(byte cardId, boolean highOrder) {
        this(cardId);
        if (highOrder) {
            // ranks 0 and 1 rank above all others
            this.rankValues = new int[13];
            int[] array = this.rankValues;
            array[0] = 11;
            array[1] = 12;
            // Index 2 is never set and keeps 0, so in this order rank 2 is lowest and ranks 3 to
            // 12 drop to 1 to 10.
            array[3] = 1;
            array[4] = 2;
            array[5] = 3;
            array[6] = 4;
            array[7] = 5;
            array[8] = 6;
            array[9] = 7;
            array[10] = 8;
            array[11] = 9;
            array[12] = 10;
        }

    }

    public Card(byte cardId) {
        this.cardId = cardId;
        this.state = 0;
        // Example: cardId 13 gives suit 1, rank 3 and colour 0; colour is 1 only for suits 2 and
        // 3.
        this.suit = this.cardId % 4;
        this.rank = this.cardId / 4;
        this.color = this.suit < 2 ? 0 : 1;
        this.rankValues = new int[13];
        final int[] rankValues = this.rankValues;
        // The default order is the identity for ranks 1 to 12, and rank 0 stays 0.
        rankValues[1] = 1;
        rankValues[2] = 2;
        rankValues[3] = 3;
        rankValues[4] = 4;
        rankValues[5] = 5;
        rankValues[6] = 6;
        rankValues[7] = 7;
        rankValues[8] = 8;
        rankValues[9] = 9;
        rankValues[10] = 10;
        rankValues[11] = 11;
        rankValues[12] = 12;
    }

    public final void render(Graphics g) {
        Game.pieceRenderer.drawPiece(g, this);
    }

    public final void renderSelected(Graphics g) {
        Game.pieceRenderer.drawShadow(g, this);
    }

    public final void renderHighlight(Graphics g) {
        Game.pieceRenderer.drawHighlight(g, this);
    }

    public final void renderWithFlag(Graphics g, boolean flag) {
        Game.pieceRenderer.drawPieceWith(g, this, flag);
    }

    /**
     * Returns -1 when already at the target, 0 when it has just snapped onto it, 2 when close
     * after a step, and 1 otherwise.
     */
    public final int stepTowardTarget() {
        if (this.currentX == this.targetX && this.currentY == this.targetY) {
            return -1;
        } else if ((Math.abs((this.targetX - this.currentX) / 2) <= 1)
                && (Math.abs((this.targetY - this.currentY) / 2) <= 1)) {
            // Snaps once the half-gap on both axes is at most 1. Example: x 0 toward 10 goes to 5,
            // then to 7, then snaps to 10.
            this.currentX = this.targetX;
            this.currentY = this.targetY;
            return 0;
        } else {
            if (this.currentX != this.targetX) {
                this.currentX += (this.targetX - this.currentX) / 2;
            }

            if (this.currentY != this.targetY) {
                this.currentY += (this.targetY - this.currentY) / 2;
            }

            // "Close" means the remaining distance is within speed / 5, so a larger speed reports
            // 2 earlier.
            return GameUtil.distance(this.currentX, this.currentY, this.targetX, this.targetY) <= this.speed / 5 ?
                    2 : 1;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rx");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rx");
    }
}
