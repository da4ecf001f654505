package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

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

    /** Draws the open exchange a line each from y down: its slots, its entries with their status, the grid. */
    public void paint(Graphics g, int y) {
        if (this.exchangeId == -1) {
            return;
        }
        y = line(g, "Exchange " + this.exchangeId, y);
        for (int i = 0; i < this.slots.size(); i++) {
            Entry slot = (Entry) this.slots.elementAt(i);
            y = line(g, "Slot " + slot.id + ": " + slot.getName(), y);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            Entry entry = (Entry) this.entries.elementAt(i);
            Entry status = Entry.find(this.statuses, entry.id);
            y = line(g, entry.getName() + " x" + entry.amount + (status == null ? "" : "  status " + status.state), y);
        }
        for (int i = 0; this.gridRows != null && i < this.gridRows.length; i++) {
            StringBuffer row = new StringBuffer();
            for (int j = 0; j < this.gridRows[i].length; j++) {
                row.append(this.gridRows[i][j]).append(' ');
            }
            y = line(g, row.toString(), y);
        }
    }

    private static int line(Graphics g, String text, int y) {
        Game.textFont.drawString(g, text, 2, y, 0);
        return y + Metrics.lineHeight;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ExchangeManager");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
