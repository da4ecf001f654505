/*
 * A plain data record with public fields for an id, a type byte, several int values and a name. It
 * has no constructor or methods beyond MultiME load registration.
 */
package unnamed;

import multime.MultiME;

public final class rg {
    public short id;
    public byte type;
    public int count;
    public int bonus;
    public int power;
    public int level;
    public int cost;
    public String name;

    static {
        MultiME.classLoaded("rg");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rg");
    }

    public static void staticSuperCleaningRoutine() {}
}
