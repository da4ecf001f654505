/*
 * Runs the item action chosen in ItemQuestionAction, then goes back one screen. ACTION_GIVE and
 * ACTION_TAKE send a transfer with direction 1 or 0, plus the stored index and item type. Any
 * other mode is sent as an apply request, with the mode narrowed to a byte.
 */
package unnamed;

import main.Game;
import multime.MultiME;

final class TransferAction implements Action {
    private final int mode;
    private final int index;
    private final InventoryItem unit;

    static {
        MultiME.classLoaded("qs");
    }

    /**
     * The owning question action is not kept.
     */
    TransferAction(ItemQuestionAction owner, int mode, int index, InventoryItem unit) {
        this.mode = mode;
        this.index = index;
        this.unit = unit;
    }


    public final void execute() {
        if (this.mode == CharacterScreen.ACTION_GIVE) {
            NetworkManager.getInstance().transfer(1, this.index, this.unit.typeId);
        } else if (this.mode == CharacterScreen.ACTION_TAKE) {
            NetworkManager.getInstance().transfer(0, this.index, this.unit.typeId);
        } else {
            NetworkManager.getInstance().apply(this.unit.typeId, (byte) this.mode);
        }

        Game.goBack();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qs");
    }

    public static void staticSuperCleaningRoutine() {}
}
