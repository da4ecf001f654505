/*
 * Keeps one viewer, built on first request by getInstance and reused afterwards. Open records the
 * calling screen and the map id, then enters the viewer. Its two commands use that stored state:
 * select passes the id with the world state to the navigator, and back re-enters the recorded
 * screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * Shows one of the maps the server offers (MapData.setMaps): its id, price and time. Select opens
 * it in the current world state (Navigator.open); back returns to the screen it was opened from.
 */
public final class MapViewer extends Screen {
    private static final int CMD_OPEN = 1;
    private static final int CMD_BACK = 2;
    private static final String MAP_LABEL = "Map ";
    private static final String TIME_LABEL = "Time: ";
    private static MapViewer instance;

    private Screen previous;
    public short mapId;

    static {
        MultiME.classLoaded("MapViewer");
    }

    private MapViewer() {
        this.leftCommand = new MenuCommand(Strings.select, CMD_OPEN);
        this.rightCommand = new MenuCommand(Strings.back, CMD_BACK);
    }

    public static MapViewer getInstance() {
        if (instance == null) {
            instance = new MapViewer();
        }
        return instance;
    }

    /**
     * Select reads the mapId set here. Each call overwrites the previous screen.
     */
    public void open(Screen previous, short mapId) {
        this.previous = previous;
        this.mapId = mapId;
        this.onEnter();
    }

    public void onCommand(int commandId, int param) {
        if (commandId == CMD_OPEN) {
            Navigator.getInstance().open(GameWorld.state, this.mapId);
        } else if (commandId == CMD_BACK && this.previous != null) {
            this.previous.onEnter();
        }
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        // Title sits one font height below the top bar, price two heights lower, time one more;
        // for example, bar 20 and font 12 give 32, 56, 68.
        int y = Game.topBarHeight + Metrics.fontHeight;
        Game.titleFont.drawString(g, MAP_LABEL + this.mapId, Game.centerX, y, 2);
        y += Metrics.fontHeight * 2;
        // Price and time are single MapData values, the same whichever mapId is shown.
        Game.font.drawString(g, Strings.infoLabels[2] + MapData.mapPrice, Game.centerX, y, 2);
        Game.font.drawString(g, TIME_LABEL + MapData.mapTime, Game.centerX, y + Metrics.fontHeight, 2);
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("MapViewer");
    }

    public static void staticSuperCleaningRoutine() {
        // The next getInstance then builds a fresh viewer with no recorded screen.
        instance = null;
    }
}
