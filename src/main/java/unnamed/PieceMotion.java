/*
 * Position and motion state of one piece on a four-column grid; all drawing goes through
 * Game.pieceRenderer. The constructor splits the cell into row and column, assigns a left or right
 * zone and sets a 13-entry path order. stepMotion halves the gap to the target on each call until
 * the gap is small, then snaps onto it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

public final class PieceMotion {
   public int zone;
   public byte cell;
   public int row;
   public int col;
   public int startY;
   public int startX;
   public int targetY;
   public int targetX;
   public int[] path;
   public int distance;
   public boolean active;
   public boolean enabled;
   public byte facing;

   static {
      MultiME.classLoaded("bw");
   }

   public PieceMotion(byte cell, boolean shifted) {
      this(cell);
      if (shifted) {
         // The same 13 values with 11 and 12 moved to the front.
         this.path = new int[]{11, 12, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
      }

   }

   public PieceMotion(byte cell) {
      this.cell = cell;
      this.facing = 0;
      // Cell 6 gives col 2, row 1 and zone 1; columns 0 and 1 form zone 0.
      this.col = this.cell % 4;
      this.row = this.cell / 4;
      this.zone = this.col < 2 ? 0 : 1;
      this.path = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
   }

   public final void drawPiece(Graphics graphics) {
      Game.pieceRenderer.drawPiece(graphics, this);
   }

   public final void drawHighlight(Graphics graphics) {
      Game.pieceRenderer.drawHighlight(graphics, this);
   }

   public final void drawShadow(Graphics graphics) {
      Game.pieceRenderer.drawShadow(graphics, this);
   }

   public final void drawPieceWith(Graphics graphics, boolean flag) {
      Game.pieceRenderer.drawPieceWith(graphics, this, flag);
   }

   // moves halfway towards the target; -1 when already there, 0 on arrival, 2 when close, 1 otherwise
   public final int stepMotion() {
      // startX closes on targetY and startY on targetX throughout this method.
      if (this.startX == this.targetY && this.startY == this.targetX) {
         return -1;
      } else if (Math.abs((this.targetY - this.startX) / 2) <= 1 && Math.abs((this.targetX - this.startY) / 2) <= 1) {
         this.startX = this.targetY;
         this.startY = this.targetX;
         return 0;
      } else {
         if (this.startX != this.targetY) {
            this.startX += (this.targetY - this.startX) / 2;
         }

         if (this.startY != this.targetX) {
            this.startY += (this.targetX - this.startY) / 2;
         }

         // Returns 2 once the remaining gap is at most a fifth of distance, which the caller sets;
         // with distance 100 that is a gap of 20 or less.
         if (GameUtil.distance(this.startX, this.startY, this.targetY, this.targetX) <= this.distance / 5) {
            return 2;
         } else {
            return 1;
         }
      }
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("bw");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
