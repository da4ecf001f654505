/*
 * Game object that idles through a 12-tick animation and at times jumps toward a target. update
 * rolls a pose each cycle, waits out cooldown, asks onAim for a target, faces it and enters phase
 * 1. moveTowardTarget then steps along the stored angle each tick until it is blocked or has
 * covered range, and resetMotion returns it to phase 0. render draws the level's frame and, for
 * the focused turret, bars, a countdown and two status icons.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

public class Turret extends GameObject {
   /**
    * Ticks to wait before the next aim; update lowers it by one per tick while in phase 0.
    */
   public int cooldown;
   /**
    * Percentage that scales the inner health bar; 50 fills half of it.
    */
   public int healthPercent;
   public boolean active = false;
   public byte type;
   public int level = 0;
   public int stepCount;
   public boolean alive;
   public int tickCount = 0;
   public Point target;
   public int range;
   /**
    * Each flag shows one status icon above the focused turret, index 0 on the left and 1 on the
    * right.
    */
   public boolean[] slotFlags = new boolean[2];
   public boolean paused = false;
   public int pauseStart = 0;
   /**
    * Compared with the record's score*60; while timer is not above it, the difference is shown as
    * a countdown.
    */
   public int timer;
   /**
    * Vertical shift added to the sprite's draw position and subtracted from the bar and icon
    * positions.
    */
   public byte offset;
   public int angle;
   public byte frame;
   /** Drawn height in map pixels; effects over the turret start this far above posY. */
   public int height;
   /** A TowerSlot spawns at random in the field when layoutMode equals its typeId. */
   public int layoutMode;
   public int spawnStep;
   /** The PositionedActor counterparts of target, startX/startY, layoutMode and spawnStep. */
   public Point spawnPoint;
   public int homeX;
   public int homeY;
   public int initialPhase;
   public int step;

   static {
      MultiME.classLoaded("bz");
   }

   public Turret() {
      this.status = 2;
   }

   public void onSpawn() {
   }

   /**
    * type selects the UnitRecord used for the name and image, while typeId is stored separately;
    * TowerSlot compares it with layoutMode.
    */
   public Turret(int x, int y, int typeId, byte type) {
      this.targetName = UnitRecords.recordFor(type).title;
      this.status = 2;
      this.defaultPose(x, y);
      this.transform = 0;
      this.phase = 0;
      this.typeId = typeId;
      this.level = 0;
      this.currentSpeed = 4;
      this.stepY = this.currentSpeed;
      this.moveSign = 1;
      this.type = type;
      // A random start within the 12-tick cycle stops turrets of one type from animating in step.
      this.animTick = GameUtil.nextRandom(12);
   }

   public void render(Graphics graphics) {
      // posX*tileSize is the screen x; the 30-pixel slack keeps partly visible turrets drawn.
      if (this.posX * Level.tileSize + 30 >= Camera.getInstance().x && this.posX * Level.tileSize - 30 <= Camera.getInstance().x + Game.screenWidth && Game.currentState != GameState.current()) {
         UnitRecord record;
         SpriteImage sprite;
         // A frame of -1 marks an unavailable image, so nothing is drawn.
         if ((sprite = ItemTable.getImage((record = UnitRecords.recordFor(this.type)).slots[this.level])).frame == -1) {
            return;
         }

         // The frame height is cached on first draw: the image is a vertical strip of frameCount
         // frames, so 120 pixels over 4 frames gives 30.
         if (this.frameHeight == 0) {
            this.frameHeight = (short)(sprite.height / record.frameCount);
         }

         // Status 7 keeps the last set frame instead of following the animation table.
         if (this.status != 7) {
            this.frame = record.cells[this.phase][this.animTick];
         }

         // Style 4 uses a top-centre anchor raised by two thirds of a frame (20 for a 30-pixel
         // frame); other styles use a bottom-centre anchor at posY.
         graphics.drawRegion(sprite.image, 0, this.frame * this.frameHeight, sprite.width, this.frameHeight, this.transform, this.posX * Level.tileSize, this.posY * Level.tileSize + this.offset - (record.style == 4 ? this.frameHeight / 3 << 1 : 0), record.style != 4 ? 33 : 17);
         super.render(graphics);
         int barOffset = this.frameHeight + 2;
         int screenX = this.posX * Level.tileSize;
         int screenY = this.posY * Level.tileSize;
         // status bars are only shown for the focused object
         if (GameWorld.focus == this) {
            int remaining = UnitRecords.recordFor(this.type).score * 60 - this.timer;
            // Both branches draw the same two bars: an outer bar 22 units plus 5 per level wide,
            // and an inner bar 20 plus 5 per level scaled by healthPercent. At level 2 with 50%
            // these are 32 and 15 units; only the countdown text depends on timer.
            int barWidth = this.level * 5;
            if (this.timer > UnitRecords.recordFor(this.type).score * 60) {
               Hud.drawBar(screenX - (barWidth + 22) * Level.tileSize / 2, screenY - (18 + this.offset) * Level.tileSize - barOffset, (barWidth + 22) * Level.tileSize, 4 * Level.tileSize, 1, graphics);
               Hud.drawBar(screenX - (barWidth + 20) * Level.tileSize / 2, screenY - (17 + this.offset) * Level.tileSize - barOffset, this.healthPercent * (barWidth + 20) / 100 * Level.tileSize, 2 * Level.tileSize, '\uff00', graphics);
            } else {
               Hud.drawBar(screenX - (barWidth + 22) * Level.tileSize / 2, screenY - (18 + this.offset) * Level.tileSize - barOffset, (barWidth + 22) * Level.tileSize, 4 * Level.tileSize, 1, graphics);
               Hud.drawBar(screenX - (barWidth + 20) * Level.tileSize / 2, screenY - (17 + this.offset) * Level.tileSize - barOffset, this.healthPercent * (barWidth + 20) / 100 * Level.tileSize, 2 * Level.tileSize, '\uff00', graphics);
               // Example: 150 remaining prints "2:30", and 125 prints "2:05".
               Game.timerFont.drawString(graphics, (new StringBuffer(String.valueOf(remaining / 60))).append(remaining % 60 < 10 ? ":0" : ":").append(remaining - remaining / 60 * 60).toString(), screenX, screenY - (13 + this.offset) * Level.tileSize - barOffset, 2);
            }

            // In status 7 the icons use a fixed 10-pixel lift instead of the frame height plus 2.
            if (this.status == 7) {
               barOffset = 10;
            }

            if (this.slotFlags[0]) {
               Effects.effectSprites.draw(0, screenX - 10 * Level.tileSize, screenY - (22 + this.offset) * Level.tileSize - barOffset, 0, 3, graphics);
            }

            if (this.slotFlags[1]) {
               Effects.effectSprites.draw(1, screenX + 10 * Level.tileSize, screenY - (22 + this.offset) * Level.tileSize - barOffset, 0, 3, graphics);
            }
         }

      }
   }

   public void update() {
      if (this.paused) {
         // A paused turret does nothing else until more than 10 units of Game.currentTime have
         // passed since pauseStart.
         if (Game.currentTime() - this.pauseStart > 10) {
            this.paused = false;
         }

      } else {
         ++this.animTick;
         if (this.animTick >= 12) {
            this.animTick = 0;
         }

         this.onPrepare();
         if (this.phase != 1) {
            if (this.animTick == 0) {
               // A new pose is rolled only at the start of each 12-tick cycle. The bound is 5 +
               // 5*(type-50), for example 10 for type 51; only a result of 2 keeps pose 2, with a
               // random mirror, and anything else becomes 0.
               this.phase = (byte)GameUtil.nextRandom(5 + (this.type - 50) * 5);
               if (this.phase != 2) {
                  this.phase = 0;
               } else {
                  this.transform = (byte)GameUtil.pick(0, GameObject.mirrorTransform);
               }
            }

            if (this.cooldown > 0) {
               --this.cooldown;
               return;
            }

            // onAim must leave target set. The turret faces right (transform 0) when target.x is
            // greater than posX, otherwise it is mirrored.
            this.onAim();
            if (this.target.x > this.posX) {
               this.transform = 0;
            } else {
               this.transform = GameObject.mirrorTransform;
            }

            // range and angle are fixed here for the whole jump. stepCount is not cleared here, so
            // this relies on resetMotion having cleared it when the previous jump ended.
            this.computeTargetMetrics();
            this.phase = 1;
         } else {
            this.moveTowardTarget();
         }

         // super.update runs only on ticks that were not spent paused or waiting out cooldown.
         super.update();
      }
   }

   public void onAim() {
   }

   public void onPrepare() {
   }

   public void moveTowardTarget() {
      // stepCount grows by one each step and sets the distance along the angle. The product is
      // shifted right by 10.
      int dx = this.moveSign * (this.stepCount * GameUtil.cos(GameUtil.normalizeAngle(this.angle)) >> 10);
      int dy = -this.moveSign * (this.stepCount * GameUtil.sin(GameUtil.normalizeAngle(this.angle))) >> 10;
      // When canMove accepts the offset the jump ends: canStep decides whether stepX/stepY are
      // applied first, then resetMotion returns to phase 0. Otherwise the position is rebuilt from
      // startX/startY rather than accumulated, so rounding does not drift.
      if (this.canMove(dx, dy)) {
         if (this.canStep(dx, dy)) {
            this.posX += this.stepX;
            this.posY += this.stepY;
         }

         this.resetMotion();
      } else {
         this.posX = this.startX + dx;
         this.posY = this.startY + dy;
         int travelled = GameUtil.distance(this.startX, this.startY, this.posX, this.posY);
         ++this.stepCount;
         // The jump stops once the straight-line distance from the start exceeds range; with range
         // 40, it stops at the first step that lands 41 or more away.
         if (travelled > this.range) {
            this.resetMotion();
         }

      }
   }

   public void computeTargetMetrics() {
      this.range = GameUtil.distance(this.posX, this.posY, this.target.x, this.target.y);
      // The y difference is negated so the angle is measured with y pointing up, matching the
      // negated sin in moveTowardTarget.
      this.angle = GameUtil.angle(this.target.x - this.posX, -(this.target.y - this.posY));
   }

   public void initTarget() {
      // Both coordinates are multiples of 4 over six steps per column or row, which is 24 pixels
      // per tile, matching the 24-pixel columns of placeInField.
      this.target = new Point(GameUtil.nextRandom(GameWorld.columns * 6) << 2, GameUtil.nextRandom(GameWorld.rows * 6) << 2);
   }

   /**
    * Makes the current position the new origin, so the next jump measures range from here.
    */
   public void resetMotion() {
      this.phase = 0;
      this.startX = this.posX;
      this.startY = this.posY;
      this.stepX = 0;
      this.stepY = 0;
      this.stepCount = 0;
   }

   /** Hook of PositionedActor for a new position before it is placed again; none by default. */
   public void refreshPosition() {
   }

   /** Picks a new random spawn point, as initTarget picks a target. */
   public void reset() {
      this.initTarget();
      this.spawnPoint = this.target;
   }

   /**
    * Puts the turret at rest on a random spot of the field: x from three 24-pixel columns past
    * Effects.mapLeft over the free columns, y 72 plus a multiple of 4 below 96. The spot is also
    * the target. height becomes the frame height of the turret's image.
    */
   public void placeInField() {
      int columns = GameWorld.columns - Effects.mapRight - Effects.mapLeft - 5;
      // With no free columns the x spread is 0, and nextRandom is not called with a non-positive
      // bound.
      int offset = columns > 0 ? GameUtil.nextRandom(columns * 6) << 2 : 0;
      this.target = new Point((Effects.mapLeft + 3) * 24 + offset, 72 + (GameUtil.nextRandom(24) << 2));
      this.defaultPose(this.target.x, this.target.y);
      UnitRecord record = UnitRecords.recordFor(this.type);
      // height changes only when the record, frame count, level slot and image are all usable;
      // otherwise the previous height stays.
      if (record != null && record.frameCount > 0 && this.level < record.slots.length) {
         SpriteImage sprite = ItemTable.getImage(record.slots[this.level]);
         if (sprite != null && sprite.frame != -1) {
            this.height = sprite.height / record.frameCount;
         }
      }
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("bz");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
