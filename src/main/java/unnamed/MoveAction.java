/*
 * Stores a tile position and a value, and on execute passes all three to Navigator.moveUnit.
 * Unlike MoveUnitAction, it does not refresh the game afterwards.
 */
package unnamed;

import multime.MultiME;

final class MoveAction implements Action {
  private final int x;
  private final int y;
  private final int value;

  static {
    MultiME.classLoaded("bt");
  }

  public final void execute() {
    Navigator.getInstance().moveUnit(x, y, value);
  }

  MoveAction(Controls controls, int x, int y, int value) {
    this.x = x;
    this.y = y;
    this.value = value;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bt");
  }

  public static void staticSuperCleaningRoutine() {}
}
