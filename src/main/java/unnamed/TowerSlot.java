/*
 * Turret variant that counts its instances in a static counter and picks random spawn and move
 * targets over the field. onSpawn either places the turret on a random field spot, or aims it and
 * falls back to a random spot when the aimed position is not free. moveTo jitters a given point.
 * staticSuperCleaningRoutine clears both count and lastPoint.
 */
package unnamed;

import multime.MultiME;

/**
 * Turret whose spawn point is picked at random.
 */
public final class TowerSlot extends Turret {
   public static int count;
   public static Point lastPoint;

   static {
      MultiME.classLoaded("bj");
      count = 0;
   }

   public TowerSlot(int typeId, byte type, byte variant) {
      super(0, 0, typeId, type);
      this.layoutMode = 0;
      this.spawnStep = 0;
      ++count;
   }

   public final void onSpawn() {
      this.target = new Point();
      if (this.layoutMode == this.typeId) {
         // startX/startY and posX/posY all take the target, so the turret starts at rest on it.
         this.target.x = (Effects.mapLeft + 3) * 24 + computeOffset();
         this.startX = this.target.x;
         this.posX = this.target.x;
         this.target.y = 72 + (GameUtil.nextRandom(24) << 2);
         this.startY = this.target.y;
         this.posY = this.target.y;
      } else {
         this.onAim();
         // The aimed position is checked through posX/posY, which onAim is expected to have set.
         if (!GameWorld.isFree(this.posX, this.posY)) {
            this.target = new Point((Effects.mapLeft + 3) * 24 + computeOffset(), 72 + (GameUtil.nextRandom(24) << 2));
         }

         this.posX = this.startX = this.target.x;
         this.posY = this.startY = this.target.y;
      }

   }

   private static int computeOffset() {
      // Random x spread, a multiple of 4, over the columns left between mapLeft and mapRight less
      // five.
      return GameUtil.nextRandom((GameWorld.columns - Effects.mapRight - Effects.mapLeft - 5) * 6) << 2;
   }

   public final void moveTo(Point point) {
      // Shifts the given point 48 up and left, then adds the same random x spread as onSpawn and a
      // random multiple of 4 on y.
      this.target = new Point(point.x - 48 + computeOffset(), point.y - 48 + (GameUtil.nextRandom(24) << 2));
   }

   public final void initTarget() {
      super.initTarget();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("bj");
      count = 0;
   }

   public static void staticSuperCleaningRoutine() {
      count = 0;
      lastPoint = null;
   }
}
