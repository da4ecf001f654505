package unnamed;

import multime.MultiME;

final class ShowMapAction implements Action2 {
    private final short mapId;

    ShowMapAction(MapMenu outer, short mapId) {
        this.mapId = mapId;
    }

    /**
     * Closes the info panel before opening the map viewer for mapId over the current screen.
     */
    public final void execute() {
        InfoPanel.getInstance().close();
        MapViewer.getInstance().open(main.canvas.activeScreen, this.mapId);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rt");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rt");
    }
}
