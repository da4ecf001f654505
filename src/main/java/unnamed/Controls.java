package unnamed;

import java.util.Vector;

import main.Game;

import multime.MultiME;

/**
 * The options menu of the map screen for the cursor's cell: move the turret last selected there
 * (Navigator.moveUnit), view one of the maps the server offers (MapViewer), show the whole map
 * (GameState's overview command), or put the cursor on a plot (CursorResetAction).
 */
public final class Controls {
    private static final String MOVE_LABEL = "Move here";
    private static final String MAP_LABEL = "Map ";
    private static final String OVERVIEW_LABEL = "Overview";

    /** The menu entries (MenuCommand). */
    public final Vector entries = new Vector();

    static {
        MultiME.classLoaded("Controls");
    }

    public Controls(int tileX, int tileY) {
        if (Battle.selected != null) {
            this.entries.addElement(new MenuCommand(MOVE_LABEL, new MoveAction(this, tileX, tileY, Battle.selected.typeId)));
        }
        for (int i = 0; MapData.mapIds != null && i < MapData.mapCount && i < MapData.mapIds.length; i++) {
            this.entries.addElement(new MenuCommand(MAP_LABEL + MapData.mapIds[i], new ShowMapAction(this, MapData.mapIds[i])));
        }
        this.entries.addElement(new MenuCommand(OVERVIEW_LABEL, GameState.CMD_OVERVIEW));
        this.entries.addElement(new MenuCommand("Editor", new EditorScreen.OpenAction()));
        // the plots: the cursor goes to one and selects it
        for (int i = 0; i < Effects.crops.size(); i++) {
            Crop crop = (Crop) Effects.crops.elementAt(i);
            this.entries.addElement(new MenuCommand(Game.describeTile(crop.column, crop.row, false), new CursorResetAction(Effects.getInstance(), crop)));
        }
    }

    public void show() {
        Game.menu.show(this.entries, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Controls");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
