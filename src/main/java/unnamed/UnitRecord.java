package unnamed;

import multime.MultiME;

/**
 * The look and timing of a turret type: its name, one image id per level (frames stacked
 * vertically), the animation cells per phase and tick, the drawing style and the score (minutes
 * a cycle takes).
 */
public final class UnitRecord extends SaveRecord {
    public String title;
    public short[] slots;
    public byte frameCount;
    public byte[][] cells;
    public byte style;
    public short score;

    static {
        MultiME.classLoaded("UnitRecord");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("UnitRecord");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
