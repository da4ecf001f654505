package unnamed;

import multime.MultiME;

/**
 * Turret of the farm for types whose record has level 3. selected is the index of the chosen
 * one, -1 for none; the base drawn on the map lights up while one is chosen.
 */
public final class Inventory extends Turret {
    /** Constructions since the count was last reset (PacketHandler resets it per farm). */
    public static int count;
    public static int selected = -1;

    static {
        MultiME.classLoaded("Inventory");
        count = 0;
    }

    public Inventory(int typeId, byte type) {
        super(0, 0, typeId, type);
        ++count;
    }

    /** Starts at rest on a random spot of the field. */
    public final void onSpawn() {
        this.placeInField();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Inventory");
        count = 0;
        selected = -1;
    }

    public static void staticSuperCleaningRoutine() {
        count = 0;
        selected = -1;
    }
}
