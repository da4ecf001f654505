package unnamed;

import multime.MultiME;

/**
 * What the map data says about one object type: its kind (level 1 to 4 picks the turret class
 * built for it) and the icons drawn for it on the map (-1 for none).
 */
public class SaveRecord {
    public byte level;
    /** Icon drawn on the object's spot. */
    public short stageId = -1;
    /** Icon drawn over the spot while a turret of this type is busy (tickCount above 0). */
    public short mapId = -1;

    static {
        MultiME.classLoaded("SaveRecord");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("SaveRecord");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
