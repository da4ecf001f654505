package unnamed;

import multime.MultiME;

/** Map requests (open a map, move a unit, place on a tile, command line) and local navigation. */
public final class Navigator extends PacketWriter {
    /** byte state, int map id; answered by the map packets 56, 55 and 54. */
    public static final byte OPEN_MAP = 55;
    /** short tile x, short tile y, int kind; answered by 63. */
    public static final byte MOVE_UNIT = 63;
    /** short tile x, short tile y, int kind; answered by 78. */
    public static final byte PLACE = 78;
    /** UTF command line; answered by the notice 69. */
    public static final byte COMMAND = 69;

    private static Navigator instance;

    /** The map last opened. */
    public int mapId;
    /** The kind (turret slot) last moved; the answer 63 moves it. */
    public int movedKind;

    static {
        MultiME.classLoaded("Navigator");
    }

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    /** Switches the world to the given state, shows the map screen and asks for the map. */
    public void open(int state, int id) {
        GameWorld.state = state;
        this.mapId = id;
        GameState.current().onEnter();
        open(OPEN_MAP);
        writeByte(state);
        writeInt(id);
        flush();
    }

    public void moveUnit(int tileX, int tileY, int kind) {
        this.movedKind = kind;
        open(MOVE_UNIT);
        writeShort(tileX);
        writeShort(tileY);
        writeInt(kind);
        flush();
    }

    public void place(int tileX, int tileY, int kind) {
        open(PLACE);
        writeShort(tileX);
        writeShort(tileY);
        writeInt(kind);
        flush();
    }

    /** Sends a typed command line; an empty line is not sent. */
    public void runCommand(String line) {
        if (line == null || line.length() == 0) {
            return;
        }
        open(COMMAND);
        writeString(line);
        flush();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Navigator");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
