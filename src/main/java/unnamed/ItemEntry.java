package unnamed;

import multime.MultiME;

/**
 * An item offered in the action menu of a map tile; its id is what the server is asked to use.
 */
public final class ItemEntry {
    public short id;

    static {
        MultiME.classLoaded("ItemEntry");
    }

    public ItemEntry(int id) {
        this.id = (short) id;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ItemEntry");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
