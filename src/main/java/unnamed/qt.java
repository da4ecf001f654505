package unnamed;

import multime.MultiME;

final class qt implements Action {
    static {
        MultiME.classLoaded("qt");
    }

    qt(CharacterScreen screen) {
    }


    /**
     * Does nothing. The constructor also ignores its screen argument.
     */
    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qt");
    }

    public static void staticSuperCleaningRoutine() {}
}
