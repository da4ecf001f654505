/*
 * Closes the Menu first, then asks the Selector to select the stored index on Game.currentScreen.
 */
package unnamed;

import main.Game;

import multime.MultiME;

final class SelectIndexAction implements Action {
  private final short index;

  static {
    MultiME.classLoaded("bs");
  }

  public final void execute() {
    Menu.getInstance().close();
    Selector.getInstance().select(Game.currentScreen, index);
  }

  SelectIndexAction(Controls controls, short index) {
    this.index = index;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bs");
  }

  public static void staticSuperCleaningRoutine() {}
}
