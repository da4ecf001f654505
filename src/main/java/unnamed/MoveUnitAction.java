/*
 * Built by ShowSubmenuAction; on execute it moves a unit to tileX/tileY at the chosen level
 * through Navigator, then calls Game.refresh, so the refresh sees the move already applied.
 */
package unnamed;

import main.Game;

import multime.MultiME;

final class MoveUnitAction implements Action {
  private final int tileX;
  private final int tileY;
  private final int level;

  static {
    MultiME.classLoaded("bn");
  }

  public final void execute() {
    Navigator.getInstance().moveUnit(tileX, tileY, level);
    Game.refresh();
  }

  MoveUnitAction(ShowSubmenuAction submenu, int tileX, int tileY, int level) {
    this.tileX = tileX;
    this.tileY = tileY;
    this.level = level;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bn");
  }

  public static void staticSuperCleaningRoutine() {}
}
