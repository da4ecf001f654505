package unnamed;

import multime.MultiME;

/** One card place of a hand: the card id and its group (state 0 is empty). */
public final class Slot {
    public byte state;
    public byte cardId = -1;

    static {
        MultiME.classLoaded("Slot");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Slot");
    }

    public static void staticSuperCleaningRoutine() {}
}
