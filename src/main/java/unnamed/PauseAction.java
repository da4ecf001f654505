package unnamed;

import main.Game;
import main.GameMidlet;
import multime.MultiME;

public final class PauseAction implements Action {

  private Game game;

  static {
    MultiME.classLoaded("x");
  }

  public PauseAction(Game game) {
    this.game = game;
  }

  public final void execute() {
    // Unlike CloseMenuAction, this sets the global pause flag before closing the menu.
    GameMidlet.instance.paused = true;
    Game.closeMenu();
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("x");
  }

  public static void staticSuperCleaningRoutine() {}
}
