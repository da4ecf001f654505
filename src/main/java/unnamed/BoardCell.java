package unnamed;

import multime.MultiME;

/** One cell of the 8x8 board; a marked cell is reported by PacketWriter2.sendMarkedCells. */
public final class BoardCell {
    public boolean marked;

    static {
        MultiME.classLoaded("BoardCell");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("BoardCell");
    }

    public static void staticSuperCleaningRoutine() {}
}
