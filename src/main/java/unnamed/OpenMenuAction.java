/*
 * Action that, when run, passes Game.confirm the label at index together with an
 * UpdateAndRedrawAction.
 */
package unnamed;

import main.Game;
import multime.MultiME;

final class OpenMenuAction implements Action {
    private final String[] labels;
    private final int index;
    private final int menuId;
    private final int itemIndex;

    OpenMenuAction(Battle outer, String[] labels, int index, int menuId, int itemIndex) {
        this.labels = labels;
        this.index = index;
        this.menuId = menuId;
        this.itemIndex = itemIndex;
    }

    public final void execute() {
        // menuId, itemIndex and index become that action's x, y and kind, in that order. It
        // forwards them to Navigator.moveUnit.
        Game
                .confirm(this.labels[this.index],
                        new UpdateAndRedrawAction(this, this.menuId, this.itemIndex, this.index));
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rr");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rr");
    }
}
