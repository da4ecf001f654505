/*
 * Opens a two-entry menu from an item: the item's own command first, then an extra option whose
 * action is a ConfirmDiscardAction bound to this action. The screen passed to the constructor is
 * not kept.
 */
package unnamed;

import java.util.Vector;

import main.Game;
import multime.MultiME;

final class ItemOptionsAction implements Action {
    private final MenuCommand item;

    static {
        MultiME.classLoaded("rb");
    }

    ItemOptionsAction(CharacterScreen screen, MenuCommand item) {
        this.item = item;
    }


    public final void execute() {
        Vector entries;
        (entries = new Vector()).addElement(this.item);
        entries.addElement(new MenuCommand(Strings.extraOptionLabel, new ConfirmDiscardAction(this)));
        Game.menu.show(entries, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rb");
    }

    public static void staticSuperCleaningRoutine() {}
}
