/*
 * Sends the stored target's id through NetworkManager together with the type id of
 * Battle.selected, or with -1 in place of the type id when Battle.selected is null.
 */
package unnamed;

import multime.MultiME;

final class SelectTargetAction implements Action {
  private final ImageHolder target;

  static {
    MultiME.classLoaded("bm");
  }

  public final void execute() {
    if (Battle.selected != null) {
      NetworkManager.getInstance().sendTarget(target.id, Battle.selected.typeId);
      return;
    }
    NetworkManager.getInstance().sendTarget(target.id, -1);
  }

  SelectTargetAction(Battle battle, ImageHolder target) {
    this.target = target;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bm");
  }

  public static void staticSuperCleaningRoutine() {}
}
