package unnamed;

import multime.MultiME;

/**
 * The object picked in the map editor: its index in ObjectManager and the cell it was picked
 * at. There is one selection at a time.
 */
public final class Selection {
    public static Selection current;

    public final int id;
    public final int x;
    public final int y;

    static {
        MultiME.classLoaded("Selection");
    }

    public Selection(int id, int x, int y) {
        this.id = id;
        this.x = x;
        this.y = y;
    }

    public static void select(int id, int x, int y) {
        current = new Selection(id, x, y);
    }

    public static void clear() {
        current = null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Selection");
    }

    public static void staticSuperCleaningRoutine() {
        current = null;
    }
}
