/*
 * Mutable pair of short coordinates with public fields and no behaviour beyond registering the
 * class when it loads.
 */
package unnamed;

import multime.MultiME;

public final class ShortPoint {
   public short x;
   public short y;

   static {
      MultiME.classLoaded("bx");
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("bx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
