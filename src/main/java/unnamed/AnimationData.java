/*
 * Plain holder for a byte array and two short coordinate arrays; loading the class reports its
 * short code to MultiME.
 */
package unnamed;

import multime.MultiME;

public final class AnimationData {
    public byte[] data;
    public short[] xs;
    public short[] ys;

    static {
        MultiME.classLoaded("mj");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mj");
    }

    public static void staticSuperCleaningRoutine() {}
}
