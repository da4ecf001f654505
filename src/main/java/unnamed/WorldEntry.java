package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * An item the farm holds: its id and how many there are.
 */
public final class WorldEntry {
    public short id;
    public short amount;

    static {
        MultiME.classLoaded("WorldEntry");
    }

    /** The first entry of the list with the given id, or null. */
    public static WorldEntry find(Vector entries, int id) {
        if (entries == null) {
            return null;
        }
        for (int i = 0; i < entries.size(); i++) {
            WorldEntry entry = (WorldEntry) entries.elementAt(i);
            if (entry.id == id) {
                return entry;
            }
        }
        return null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("WorldEntry");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
