/*
 * Action that closes the menu first and then opens the map viewer on the stored map id. It passes
 * Game.currentScreen along to the viewer.
 */
package unnamed;

import main.Game;
import multime.MultiME;

final class ShowMapAction implements Action {
    private final short mapId;

    ShowMapAction(Controls outer, short mapId) {
        this.mapId = mapId;
    }

    public final void execute() {
        Menu.getInstance().close();
        MapViewer.getInstance().open(Game.currentScreen, this.mapId);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rt");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rt");
    }
}
