/*
 * Closes the Dialog given at construction when executed. It keeps that one reference and does
 * nothing else.
 */
package unnamed;

import multime.MultiME;

final class CloseDialogAction implements Action {
  private Dialog dialog;

  static {
    MultiME.classLoaded("bv");
  }

  public final void execute() {
    dialog.close();
  }

  CloseDialogAction(Dialog dialog) {
    this.dialog = dialog;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bv");
  }

  public static void staticSuperCleaningRoutine() {}
}
