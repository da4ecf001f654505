/*
 * Stores a tile position and a value, and on execute passes them to Navigator.place; the Battle
 * argument of the constructor is not stored.
 */
package unnamed;

import multime.MultiME;

final class PlaceItemAction implements Action {
  private final int tileX;
  private final int tileY;
  private final int value;

  static {
    MultiME.classLoaded("bl");
  }

  public final void execute() {
    Navigator.getInstance().place(tileX, tileY, value);
  }

  PlaceItemAction(Battle battle, int tileX, int tileY, int value) {
    this.tileX = tileX;
    this.tileY = tileY;
    this.value = value;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bl");
  }

  public static void staticSuperCleaningRoutine() {}
}
