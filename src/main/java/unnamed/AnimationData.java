package unnamed;

import multime.MultiME;

public final class AnimationData {
    public byte[] data;
    public short[] xs;
    public short[] ys;
    /** The same arrays as data, xs and ys, under the names AnimatedSprite reads. */
    public byte[] partIds;
    public short[] offsetX;
    public short[] offsetY;

    static {
        MultiME.classLoaded("mj");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mj");
    }

    public static void staticSuperCleaningRoutine() {}
}
