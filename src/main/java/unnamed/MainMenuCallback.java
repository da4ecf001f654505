/*
 * Action bound to one MainMenu; running it passes that menu to MainMenu.handleCallback, the static
 * handler.
 */
package unnamed;

import multime.MultiME;

final class MainMenuCallback implements Action {
    private MainMenu owner;

    static {
        MultiME.classLoaded("mf");
    }

    MainMenuCallback(MainMenu owner) {
        this.owner = owner;
    }

    public final void execute() {
        MainMenu.handleCallback(this.owner);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mf");
    }

    public static void staticSuperCleaningRoutine() {}
}
