/*
 * Action that closes the game menu when executed, calling the static Game.closeMenu rather than
 * going through its stored Game instance.
 */
package unnamed;

import main.Game;
import multime.MultiME;

public final class CloseMenuAction implements Action {

  private Game game;

  static {
    MultiME.classLoaded("y");
  }

  public CloseMenuAction(Game game) {
    this.game = game;
  }

  public final void execute() {
    Game.closeMenu();
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("y");
  }

  public static void staticSuperCleaningRoutine() {}
}
