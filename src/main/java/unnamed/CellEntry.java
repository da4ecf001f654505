package unnamed;

import multime.MultiME;

/** A pending value that PacketWriter2.sendPlayerState sends once and then clears. */
public final class CellEntry {
    public int value;

    static {
        MultiME.classLoaded("CellEntry");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("CellEntry");
    }

    public static void staticSuperCleaningRoutine() {}
}
