/*
 * Action that stores a position and a kind and, when executed, forwards them unchanged to moveUnit
 * on the shared Navigator instance.
 */
package unnamed;

import multime.MultiME;

final class PlaceAction implements Action {
    private final int x;
    private final int y;
    private final int kind;

    PlaceAction(Controls outer, int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public final void execute() {
        Navigator.getInstance().moveUnit(this.x, this.y, this.kind);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ru");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("ru");
    }
}
