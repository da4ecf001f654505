/*
 * Action that stores a position and a kind and, when executed, passes them to Navigator.place. It
 * keeps no other state, so each run calls place again with the same values.
 */
package unnamed;

import multime.MultiME;

final class SetTileAction implements Action {
    private final int x;
    private final int y;
    private final int kind;

    SetTileAction(Battle outer, int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public final void execute() {
        Navigator.getInstance().place(this.x, this.y, this.kind);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rm");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rm");
    }
}
