/*
 * Sends its stored text as a TEXT_COMMAND through NetworkManager. It checks the socket first: when
 * disconnected it shows and then hides the connection-failure message, otherwise it enters the
 * game. The command is sent in both cases.
 */
package unnamed;

import main.Game;

import multime.MultiME;

final class NetworkCommandAction implements Action {
  private final String message;

  static {
    MultiME.classLoaded("bk");
  }

  public final void execute() {
    if (!SocketClient.getInstance().connected) {
      Game.showMessage(Strings.connectionFailed);
      Game.hideMessage();
    } else {
      Game.enterGame();
    }
    NetworkManager.getInstance().sendCommand(NetworkManager.TEXT_COMMAND, message);
  }

  NetworkCommandAction(Owner owner, String message) {
    this.message = message;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bk");
  }

  public static void staticSuperCleaningRoutine() {}
}
