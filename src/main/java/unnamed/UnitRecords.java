package unnamed;

import multime.MultiME;

/**
 * Lookup of the turret type records, which MapData reads from the server's object data.
 */
public final class UnitRecords {

    static {
        MultiME.classLoaded("UnitRecords");
    }

    /** The record of the type, or null when the object data had none. */
    public static UnitRecord recordFor(int type) {
        return (UnitRecord) MapData.getRecord(type);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("UnitRecords");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
