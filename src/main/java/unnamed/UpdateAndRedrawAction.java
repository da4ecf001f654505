/*
 * Action that moves a unit through Navigator.moveUnit with the stored position and kind, then
 * calls Game.refresh.
 */
package unnamed;

import main.Game;
import multime.MultiME;

final class UpdateAndRedrawAction implements Action {
    private final int x;
    private final int y;
    private final int kind;

    UpdateAndRedrawAction(OpenMenuAction outer, int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public final void execute() {
        Navigator.getInstance().moveUnit(this.x, this.y, this.kind);
        // The refresh runs after the move so that it draws the updated state.
        Game.refresh();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ro");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("ro");
    }
}
