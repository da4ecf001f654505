package unnamed;

import multime.MultiME;

/**
 * An item of the catalogue that can be bought: its type id (-1 for a placeholder), its icon and
 * its prices (gold, gems).
 */
public class Item extends ItemInfo {
    public short typeId;
    public short iconId;
    public int[] prices;

    static {
        MultiME.classLoaded("Item");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Item");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
