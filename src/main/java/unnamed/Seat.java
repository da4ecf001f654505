package unnamed;

import multime.MultiME;

/** The client's place at the card table: the two header bytes of every table request. */
public final class Seat {
    public static byte tableId = -1;
    public static byte seatId = -1;

    static {
        MultiME.classLoaded("Seat");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Seat");
        tableId = -1;
        seatId = -1;
    }

    public static void staticSuperCleaningRoutine() {
        tableId = 0;
        seatId = 0;
    }
}
