/*
 * Plain public-field holder: id and type bytes, bounding edges, an offset, short arrays xs and ys,
 * a size and flags starting at 0; no behaviour beyond the MultiME hooks.
 */
package unnamed;

import multime.MultiME;

public final class StatBlock {
    public int id;
    public byte typeCode;
    public byte subtype;
    public short boundLeft;
    public short boundTop;
    public short boundRight;
    public short boundBottom;
    public short offsetX;
    public short offsetY;
    public short[] xs;
    public short[] ys;
    public short width;
    public short height;
    public short flags = 0;

    static {
        MultiME.classLoaded("hs");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hs");
    }

    public static void staticSuperCleaningRoutine() {}
}
