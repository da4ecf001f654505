package unnamed;

import java.util.Vector;

import main.Game;

import multime.MultiME;

/**
 * State of the exchange the server runs with the player: its id, the slots (item per slot id),
 * the entries and statuses the server lists, and the grid it sends. Each packet of the exchange
 * stores into this one instance.
 */
public final class ExchangeManager {
    private static ExchangeManager instance;

    /** Id of the open exchange, -1 when none is open. */
    private int exchangeId = -1;
    /** Entry records: id and the item in amount. */
    private final Vector slots = new Vector();
    private final Vector entries = new Vector();
    /** Entry records: id and the status in state. */
    private final Vector statuses = new Vector();
    private int gridId = -1;
    private int gridWidth;
    private int gridHeight;
    private byte[][] gridRows;

    static {
        MultiME.classLoaded("ExchangeManager");
    }

    public static ExchangeManager getInstance() {
        if (instance == null) {
            instance = new ExchangeManager();
        }
        return instance;
    }

    /** A new exchange starts: what the last one held is dropped. */
    public void open(int id) {
        this.exchangeId = id;
        this.slots.removeAllElements();
        this.entries.removeAllElements();
        this.statuses.removeAllElements();
        Game.refresh();
    }

    /** Puts the item into the slot, in place of what it held. */
    public void updateSlot(int slotId, short value) {
        Entry slot = Entry.find(this.slots, slotId);
        if (slot == null) {
            slot = new Entry(slotId);
            Entry.put(this.slots, slot);
        }
        slot.itemId = value;
        Game.refresh();
    }

    public void removeSlot(int slotId) {
        Entry.remove(this.slots, slotId);
        Game.refresh();
    }

    /**
     * The server's answer to the exchange. Accepted, the exchange is over; rejected, the reason
     * is shown and the exchange stays as it was.
     */
    public void handleResult(boolean accepted, String reason) {
        if (accepted) {
            this.exchangeId = -1;
            this.slots.removeAllElements();
            Game.refresh();
        } else {
            Game.showMessage(reason);
        }
    }

    public void setStatus(int id, byte code) {
        Entry status = Entry.find(this.statuses, id);
        if (status == null) {
            status = new Entry(id);
            Entry.put(this.statuses, status);
        }
        status.state = code;
        Game.refresh();
    }

    public void addEntry(int id, byte type, byte flag, int amount, short item) {
        Entry entry = new Entry(id);
        entry.kind = type;
        entry.flag = flag;
        entry.amount = amount;
        entry.itemId = item;
        Entry.put(this.entries, entry);
        Game.refresh();
    }

    /** Keeps the grid: its size and its rows of bytes, each row as long as the server sent it. */
    public void loadGrid(int id, short width, short height, byte[][] rows) {
        this.gridId = id;
        this.gridWidth = width;
        this.gridHeight = height;
        this.gridRows = rows;
        Game.refresh();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ExchangeManager");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
