package unnamed;

import multime.MultiME;

/**
 * What the menus remember between openings: the positions of the menu levels, the last selected
 * entry and whether touch item mode is on. The positions are kept only while the set of commands
 * stays the same; labelHash identifies that set (GameUtil.updateHash).
 */
public final class MenuState {
    /** Number of remembered positions, one per menu level. */
    public static final int LEVELS = 5;

    /** Hash of the labels of the current commands. */
    public static int labelHash;
    /** True while a touch menu picks an item rather than running a command. */
    public static boolean itemMode;

    private static MenuState instance;

    public int[] positions = new int[LEVELS];
    /** The entry chosen last. */
    public int selected;
    private int knownHash;

    static {
        MultiME.classLoaded("MenuState");
    }

    public static MenuState getInstance() {
        if (instance == null) {
            instance = new MenuState();
        }
        return instance;
    }

    /** Forgets the positions when the commands changed since the last update. */
    public void update() {
        if (labelHash != this.knownHash) {
            this.knownHash = labelHash;
            for (int i = 0; i < this.positions.length; i++) {
                this.positions[i] = 0;
            }
        }
    }

    public void select(int index) {
        this.selected = index;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("MenuState");
    }

    public static void staticSuperCleaningRoutine() {
        labelHash = 0;
        itemMode = false;
        instance = null;
    }
}
