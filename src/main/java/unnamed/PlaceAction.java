package unnamed;

import multime.MultiME;

final class PlaceAction implements Action2 {
    private final int x;
    private final int y;
    private final int kind;

    PlaceAction(MapMenu outer, int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    /**
     * Sends the place request without refreshing the canvas.
     */
    public final void execute() {
        TileRequests.getInstance().place(this.x, this.y, this.kind);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ru");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("ru");
    }
}
