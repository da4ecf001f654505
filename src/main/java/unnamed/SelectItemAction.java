package unnamed;

import multime.MultiME;

/**
 * Action that sends the stored item's id through NetworkManager.sendTarget. It pairs the id with
 * Battle.selectedTarget's targetId, or with -1 when no target is selected.
 */
final class SelectItemAction implements Action {
    private final ItemEntry item;

    SelectItemAction(Battle outer, ItemEntry item) {
        this.item = item;
    }

    public final void execute() {
        if (Battle.selectedTarget != null) {
            NetworkManager.getInstance().sendTarget(this.item.id, Battle.selectedTarget.targetId);
        } else {
            NetworkManager.getInstance().sendTarget(this.item.id, -1);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rn");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rn");
    }
}
