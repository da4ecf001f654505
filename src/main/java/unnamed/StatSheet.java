package unnamed;

import multime.MultiME;

/**
 * The values the character screen shows: six panel rows (the first with a suffix to its label)
 * and the flat and percent bonus of the player's detail.
 */
public final class StatSheet {
    public String titleSuffix = "";
    public int titleValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public int flatBonus;
    public int percentBonus;

    static {
        MultiME.classLoaded("StatSheet");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("StatSheet");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
