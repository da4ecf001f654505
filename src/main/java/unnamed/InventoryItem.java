package unnamed;

import multime.MultiME;

/**
 * One item a player carries: its item type, its wear in percent and an optional description.
 */
public final class InventoryItem {
    public short typeId;
    /** Wear in percent: 0 is new, 100 is worn out. */
    public int wear;
    public String description;

    static {
        MultiME.classLoaded("InventoryItem");
    }

    public InventoryItem(short typeId) {
        this.typeId = typeId;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("InventoryItem");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
