package unnamed;

import multime.MultiME;

/**
 * Turret of the farm for types whose record has level 4. The variant is not kept.
 */
public final class LaserTurret extends Turret {
    /** Constructions since the count was last reset (PacketHandler resets it per farm). */
    public static int count;

    static {
        MultiME.classLoaded("LaserTurret");
        count = 0;
    }

    public LaserTurret(int typeId, byte type, byte variant) {
        super(0, 0, typeId, type);
        ++count;
    }

    /** Starts at rest on a random spot of the field. */
    public final void onSpawn() {
        this.placeInField();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("LaserTurret");
        count = 0;
    }

    public static void staticSuperCleaningRoutine() {
        count = 0;
    }
}
