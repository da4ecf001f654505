/*
 * Sends the list's selected entry, the fixed value given at construction and a constant 1 through
 * the network manager, then refreshes the game. The screen argument is not stored.
 */
package unnamed;

import main.Game;
import multime.MultiME;

final class ListOptionAction implements Action {
    private final int value;

    static {
        MultiME.classLoaded("ri");
    }


    ListOptionAction(ListScreen screen, int value) {
        this.value = value;
    }


    public final void execute() {
        NetworkManager.getInstance().send(Game.list.getSelected(), this.value, 1);
        Game.refresh();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ri");
    }

    public static void staticSuperCleaningRoutine() {}
}
