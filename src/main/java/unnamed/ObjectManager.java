package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The map objects the editor places, moves and removes. Each is also a GameWorld object, so the
 * map draws it. The editor position of an object (Level.x, Level.y) is its cell; its map position
 * (posX, posY) is that cell's corner in map pixels.
 */
public final class ObjectManager {
    private static ObjectManager instance;

    /** The placed objects, in the order they were added. */
    public final Vector objects = new Vector();

    static {
        MultiME.classLoaded("ObjectManager");
    }

    public static ObjectManager getInstance() {
        if (instance == null) {
            instance = new ObjectManager();
        }
        return instance;
    }

    /**
     * Adds an object placed at map pixels posX, posY (a map entity or marker at its anchor, tileX,
     * tileY, where the map draws it); an object without an id gets a new one.
     */
    public void addObject(Level unit) {
        boolean anchored = unit instanceof MapEntity || unit instanceof MapMarker;
        unit.x = (anchored ? unit.tileX : unit.posX) / EditorScreen.CELL;
        unit.y = (anchored ? unit.tileY : unit.posY) / EditorScreen.CELL;
        if (unit.objectId == 0) {
            unit.objectId = this.nextId();
        }
        this.objects.addElement(unit);
        if (!GameWorld.objects.contains(unit)) {
            GameWorld.add(unit);
        }
    }

    public void removeObject(Level unit) {
        this.objects.removeElement(unit);
        GameWorld.remove(unit);
    }

    /**
     * Moves the object picked at index (at cell fromX, fromY) to cell toX, toY. If the index no
     * longer holds that object, the object is found by its id; an unknown object is left alone.
     */
    public void moveObject(int index, int fromX, int fromY, int toX, int toY, int objectId) {
        Level unit = null;
        if (index >= 0 && index < this.objects.size()) {
            unit = (Level) this.objects.elementAt(index);
        }
        if (unit == null || unit.objectId != objectId || unit.x != fromX || unit.y != fromY) {
            unit = this.find(objectId);
        }
        if (unit != null) {
            this.place(unit, toX, toY);
        }
    }

    /** Puts the object at the cell. */
    public void place(Level unit, int cellX, int cellY) {
        unit.x = cellX;
        unit.y = cellY;
        unit.posX = cellX * EditorScreen.CELL;
        unit.posY = cellY * EditorScreen.CELL;
    }

    /** The object with the id, or null. */
    public Level find(int objectId) {
        for (int i = 0; i < this.objects.size(); i++) {
            Level unit = (Level) this.objects.elementAt(i);
            if (unit.objectId == objectId) {
                return unit;
            }
        }
        return null;
    }

    /** The object standing on the cell (the one added last), or null. */
    public Level objectAt(int cellX, int cellY) {
        for (int i = this.objects.size() - 1; i >= 0; i--) {
            Level unit = (Level) this.objects.elementAt(i);
            if (unit.x == cellX && unit.y == cellY) {
                return unit;
            }
        }
        return null;
    }

    /** One more than the highest id among the world's objects. */
    private int nextId() {
        int max = 0;
        for (int i = 0; i < GameWorld.objects.size(); i++) {
            Level unit = (Level) GameWorld.objects.elementAt(i);
            if (unit.objectId > max) {
                max = unit.objectId;
            }
        }
        return max + 1;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ObjectManager");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
