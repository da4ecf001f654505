/*
 * An Action whose execute does nothing; the CharacterScreen passed to its constructor is ignored.
 */
package unnamed;

import multime.MultiME;

final class StatPanelAction implements Action {
    static {
        MultiME.classLoaded("qt");
    }

    StatPanelAction(CharacterScreen screen) {
    }


    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qt");
    }

    public static void staticSuperCleaningRoutine() {}
}
