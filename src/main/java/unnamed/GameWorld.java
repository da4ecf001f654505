package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * The world the map screen shows: its size and cells (from MapData), the objects, creatures and
 * effects on it, the lookups over them, and the world's state. Positions are in map pixels; a
 * cell is tileSize pixels square.
 */
public final class GameWorld {
    /** The cell value of free ground that figures can stand on. */
    static final int GROUND = 80;

    public static int tileSize = 24;
    /** Width of the map in cells; rows is the height. */
    public static int columns;
    public static int rows;

    /** The world state the navigator opened (24, 25, 53, ...). */
    public static int state;
    /** How map objects are handled at the moment: normalMode, or a mode the editor sets. */
    public static int mode;
    public static final int normalMode = 0;

    public static Player player;
    /** The turret whose bars and timer are shown (the one under the cursor), or null. */
    public static Turret focus;

    /** Art; null when missing. */
    public static Image markerImage;
    public static Image shadow;
    public static FrameStrip tileSheet;

    /** Map objects (Level). */
    public static Vector objects = new Vector();
    /** Walking figures (Creature). */
    public static Vector creatures = new Vector();
    /**
     * Effects (SpriteEffect, AnimatedSprite) by kind: following an object, on the ground, in the
     * air, over everything.
     */
    public static Vector anchoredEffects = new Vector();
    public static Vector groundEffects = new Vector();
    public static Vector airEffects = new Vector();
    public static Vector overlayEffects = new Vector();

    static {
        MultiME.classLoaded("GameWorld");
    }

    /** Sets the map size in cells. */
    public static void setSize(int width, int height) {
        columns = width;
        rows = height;
    }

    /** The cell value at the map pixel, or -1 outside the map or before its cells arrived. */
    public static int tileAt(int px, int py) {
        byte[] cells = MapData.layer;
        int width = MapData.width;
        if (cells == null || px < 0 || py < 0 || px / tileSize >= width) {
            return -1;
        }
        int index = py / tileSize * width + px / tileSize;
        return index < cells.length ? cells[index] & 0xff : -1;
    }

    /** True when the map pixel lies on free ground. */
    public static boolean isWalkable(int px, int py) {
        return tileAt(px, py) == GROUND;
    }

    /** True when the map pixel lies on free ground that no crop plot covers. */
    public static boolean isFree(int px, int py) {
        return isWalkable(px, py) && cropAt(px / tileSize, py / tileSize) == null;
    }

    /** The turret standing on the map cell, or null. */
    public static Turret turretAt(int column, int row) {
        Vector turrets = Effects.turrets;
        for (int i = 0; turrets != null && i < turrets.size(); i++) {
            Turret turret = (Turret) turrets.elementAt(i);
            if (turret.posX / tileSize == column && turret.posY / tileSize == row) {
                return turret;
            }
        }
        return null;
    }

    /** The crop plot on the map cell, or null. */
    public static Crop cropAt(int column, int row) {
        Vector crops = Effects.crops;
        for (int i = 0; crops != null && i < crops.size(); i++) {
            Crop crop = (Crop) crops.elementAt(i);
            if (crop.column == column && crop.row == row) {
                return crop;
            }
        }
        return null;
    }

    public static void add(Level object) {
        objects.addElement(object);
    }

    public static void remove(Level object) {
        objects.removeElement(object);
    }

    /** The map object with the id, or null. */
    public static Level findObject(int id) {
        for (int i = 0; i < objects.size(); i++) {
            Level object = (Level) objects.elementAt(i);
            if (object.objectId == id) {
                return object;
            }
        }
        return null;
    }

    /** The companion (ChasingMonster) following the player with the player's id, or null. */
    public static ChasingMonster companionOf(Player player) {
        for (int i = 0; i < creatures.size(); i++) {
            Object creature = creatures.elementAt(i);
            if (creature instanceof ChasingMonster && ((ChasingMonster) creature).target.id == player.id) {
                return (ChasingMonster) creature;
            }
        }
        return null;
    }

    public static void switchTo(int newMode) {
        mode = newMode;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("GameWorld");
        tileSize = 24;
        objects = new Vector();
        creatures = new Vector();
        anchoredEffects = new Vector();
        groundEffects = new Vector();
        airEffects = new Vector();
        overlayEffects = new Vector();
    }

    public static void staticSuperCleaningRoutine() {
        tileSize = 0;
        columns = 0;
        rows = 0;
        state = 0;
        mode = 0;
        player = null;
        focus = null;
        markerImage = null;
        shadow = null;
        tileSheet = null;
        objects = null;
        creatures = null;
        anchoredEffects = null;
        groundEffects = null;
        airEffects = null;
        overlayEffects = null;
    }
}
