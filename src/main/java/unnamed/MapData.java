package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import main.Game;

import multime.MultiME;

/**
 * The map data the server sends for the current map: its layer (size and cells), its tile data,
 * the object type records, and the list of maps offered with their price and time.
 */
public final class MapData {
    /** Bits of the parts received since the last reset: 1 layer, 2 objects, 4 tiles. 0: no map. */
    public static int loadState;
    public static short width;
    public static short height;
    public static byte[] layer;
    public static byte[] tiles;
    /** Records by type, indexed by the type's unsigned byte value. */
    private static SaveRecord[] records = new SaveRecord[256];
    public static byte mapCount;
    public static short[] mapIds;
    public static int mapPrice;
    public static int mapTime;

    static {
        MultiME.classLoaded("MapData");
    }

    /** Keeps the map's size and its cells, row by row; the world takes the size at once. */
    public static void setLayer(short width, short height, byte[] cells) {
        MapData.width = width;
        MapData.height = height;
        layer = cells;
        loadState |= 1;
        GameWorld.setSize(width, height);
    }

    /**
     * Reads the object type records, one after another to the end of the data. Each is: byte
     * type, byte level, short stageId, short mapId, UTF title, short score, byte style, byte
     * frameCount, byte n and n shorts (image id per level), byte phases, byte ticks and phases
     * times ticks bytes (animation cells, row by row). A record replaces an earlier one of its
     * type. Reading stops at the first record that is cut short.
     */
    public static void loadObjects(byte[] data) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            while (in.available() > 0) {
                UnitRecord record = new UnitRecord();
                int type = in.readByte();
                record.level = in.readByte();
                record.stageId = in.readShort();
                record.mapId = in.readShort();
                record.title = in.readUTF();
                record.score = in.readShort();
                record.style = in.readByte();
                record.frameCount = in.readByte();
                record.slots = new short[in.readByte()];
                for (int i = 0; i < record.slots.length; i++) {
                    record.slots[i] = in.readShort();
                }
                record.cells = new byte[in.readByte()][in.readByte()];
                for (int i = 0; i < record.cells.length; i++) {
                    in.readFully(record.cells[i]);
                }
                records[type & 0xff] = record;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        loadState |= 2;
    }

    /**
     * Keeps the tile data: the map's entities, 8 bytes each, b:type s:x s:y s:radius (map pixels)
     * b:the type a spot shows. They replace the entities of the map before; the spots (-8, -7)
     * also go to the spot lists, and the marker (-9) makes Game.marker, whose top lies a radius
     * above it, and is where the player stands. Reading stops at the first entity cut short.
     */
    public static void loadTiles(byte[] data) {
        tiles = data;
        loadState |= 4;
        for (int i = GameWorld.objects.size() - 1; i >= 0; i--) {
            if (GameWorld.objects.elementAt(i) instanceof MapEntity) {
                GameWorld.objects.removeElementAt(i);
            }
        }
        Effects.primarySpots.removeAllElements();
        Effects.secondarySpots.removeAllElements();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            while (in.available() > 0) {
                MapEntity entity = new MapEntity(in.readByte(), in.readShort(), in.readShort(), in.readShort());
                Point spot = new Point(entity.tileX, entity.tileY);
                spot.typeId = in.readByte();
                if (entity.type == -8) {
                    Effects.primarySpots.addElement(spot);
                } else if (entity.type == -7) {
                    Effects.secondarySpots.addElement(spot);
                } else if (entity.type == -9) {
                    Game.marker = new StatBlock();
                    Game.marker.offsetY = (short) -entity.radius;
                    GameWorld.player.posX = spot.x;
                    GameWorld.player.posY = spot.y;
                }
                GameWorld.add(entity);
            }
        } catch (IOException e) {
        }
    }

    /** The record of the type, or null when none was received. */
    public static SaveRecord getRecord(int type) {
        return records[type & 0xff];
    }

    /** Stores the offered maps: their count, ids, price and time. */
    public static void setMaps(byte count, short[] ids, int price, int time) {
        mapCount = count;
        mapIds = ids;
        mapPrice = price;
        mapTime = time;
    }

    /**
     * Forgets the current map, so that the next map is loaded anew. The type records are kept:
     * they hold for every map.
     */
    public static void reset() {
        loadState = 0;
        width = 0;
        height = 0;
        layer = null;
        tiles = null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("MapData");
        records = new SaveRecord[256];
    }

    public static void staticSuperCleaningRoutine() {
        loadState = 0;
        width = 0;
        height = 0;
        layer = null;
        tiles = null;
        records = null;
        mapCount = 0;
        mapIds = null;
        mapPrice = 0;
        mapTime = 0;
    }
}
