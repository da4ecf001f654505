/*
 * Opens a submenu titled labels[index] whose one action is a MoveUnitAction for the stored x and
 * y, with index used as its level value. index must therefore lie within labels when execute runs.
 */
package unnamed;

import main.Game;

import multime.MultiME;

final class ShowSubmenuAction implements Action {
  private final String[] labels;
  private final int index;
  private final int x;
  private final int y;

  static {
    MultiME.classLoaded("bq");
  }

  public final void execute() {
    Game.openSubmenu(labels[index], new MoveUnitAction(this, x, y, index));
  }

  ShowSubmenuAction(Battle battle, String[] labels, int index, int x, int y) {
    this.labels = labels;
    this.index = index;
    this.x = x;
    this.y = y;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bq");
  }

  public static void staticSuperCleaningRoutine() {}
}
