package unnamed;

import multime.MultiME;

/**
 * Sends a setTile request for the stored coordinates and kind when run. The outer menu is not
 * kept.
 */
final class SetTileAction implements Action2 {
    private final int x;
    private final int y;
    private final int kind;

    SetTileAction(ItemMenu outer, int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public final void execute() {
        TileRequests.getInstance().setTile(this.x, this.y, this.kind);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rm");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rm");
    }
}
