package unnamed;

import multime.MultiME;

final class SelectItemAction implements Action2 {
    private final ItemEntry item;

    SelectItemAction(ItemMenu outer, ItemEntry item) {
        this.item = item;
    }

    /**
     * Uses the item on the selected target. When no target is selected, -1 is passed as the target
     * id.
     */
    public final void execute() {
        if (ItemMenu.selectedTarget != null) {
            Requests.getInstance().useItem(this.item.id, ItemMenu.selectedTarget.targetId);
        } else {
            Requests.getInstance().useItem(this.item.id, -1);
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
