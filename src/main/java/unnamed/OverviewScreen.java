/*
 * Draws the whole map scaled into the area between the top and bottom bars, using one shared
 * instance that getInstance creates on first use. open records the screen to return to and makes
 * this one current, and the back command re-enters that screen. paintMap is static and
 * package-visible, so other painters can draw the same miniature into any box.
 * staticSuperCleaningRoutine drops the instance, so the next getInstance builds a fresh one with
 * no previous screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * The whole map at once, shrunk to the screen: the cells (free ground green), the crop plots,
 * the turrets (red) and the cursor (white). Back returns to the screen it was opened from.
 */
public final class OverviewScreen extends Screen {
    private static final int CMD_BACK = 1;
    private static OverviewScreen instance;

    private Screen previous;

    static {
        MultiME.classLoaded("OverviewScreen");
    }

    /**
     * Private so that getInstance is the only way to obtain the screen.
     */
    private OverviewScreen() {
        this.rightCommand = new MenuCommand(Strings.back, CMD_BACK);
    }

    public static OverviewScreen getInstance() {
        if (instance == null) {
            instance = new OverviewScreen();
        }
        return instance;
    }

    public void open(Screen previous) {
        this.previous = previous;
        this.onEnter();
    }

    public void onCommand(int commandId, int param) {
        if (commandId == CMD_BACK && this.previous != null) {
            // With no previous screen, back does nothing; other command ids are ignored rather
            // than passed on as keys.
            this.previous.onEnter();
        }
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        paintMap(g, 0, Game.topBarHeight, Game.screenWidth, Game.screenHeight - Game.topBarHeight - Game.bottomBarHeight);
        super.paint(g);
    }

    /** Draws the map shrunk into the box, centred; nothing before the map's cells arrived. */
    static void paintMap(Graphics g, int left, int top, int width, int height) {
        int columns = MapData.width;
        int rows = MapData.height;
        if (columns <= 0 || rows <= 0) {
            return;
        }
        // Each cell gets the largest whole size that fits both ways, e.g. a 176 by 150 box over 20
        // by 30 cells gives min(8, 5) = 5; at least 1, so a large map may overflow the box.
        int cell = Math.max(1, Math.min(width / columns, height / rows));
        // The spare space is split evenly: 176 - 5 * 20 = 76, so the map starts 38 pixels in.
        left += (width - cell * columns) / 2;
        top += (height - cell * rows) / 2;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // The world lookups take pixel coordinates, so the cell index is scaled by the
                // tile size; negative tiles are drawn black, other non-walkable ones brown.
                int px = column * GameWorld.tileSize;
                int py = row * GameWorld.tileSize;
                g.setColor(GameWorld.isWalkable(px, py) ? 0x3c8c3c : GameWorld.tileAt(px, py) < 0 ? 0 : 0x6c5c4c);
                g.fillRect(left + column * cell, top + row * cell, cell, cell);
            }
        }
        g.setColor(0x8a5a2a);
        for (int i = 0; Effects.crops != null && i < Effects.crops.size(); i++) {
            Crop crop = (Crop) Effects.crops.elementAt(i);
            g.fillRect(left + crop.column * cell, top + crop.row * cell, cell, cell);
        }
        g.setColor(0xe03020);
        for (int i = 0; Effects.turrets != null && i < Effects.turrets.size(); i++) {
            Turret turret = (Turret) Effects.turrets.elementAt(i);
            // Turrets hold pixel positions; multiplying before dividing by the tile size keeps the
            // cell offset from rounding to zero.
            g.fillRect(left + turret.posX * cell / GameWorld.tileSize, top + turret.posY * cell / GameWorld.tileSize, cell, cell);
        }
        if (Effects.cursor != null) {
            g.setColor(0xffffff);
            // Only outlined, so the cell's own colour stays visible under the cursor.
            g.drawRect(left + Effects.cursor.x * cell, top + Effects.cursor.y * cell, cell, cell);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("OverviewScreen");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
