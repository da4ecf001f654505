package unnamed;

import java.util.Vector;

import main.Game;
import multime.MultiME;

/** The card-table session: who sits at the table, and which packets belong to it. */
public final class Session {
    /** Recipient byte of a packet meant for every seat. */
    public static final byte ALL_SEATS = -1;

    /** Names of the players, in seat order. */
    public static Vector players = new Vector();

    static {
        MultiME.classLoaded("Session");
    }

    /** Takes the seat at the table with the given players (names in seat order). */
    public static void join(byte tableId, byte seatId, String[] names) {
        Seat.tableId = tableId;
        Seat.seatId = seatId;
        players.removeAllElements();
        for (int i = 0; i < names.length; i++) {
            players.addElement(names[i]);
        }
    }

    public static void leave() {
        Seat.tableId = -1;
        Seat.seatId = -1;
        players.removeAllElements();
    }

    /** A packet is ours when it comes from our table and is for our seat or for every seat. */
    public static boolean isCurrent(byte sender, byte recipient) {
        return Seat.tableId != -1 && sender == Seat.tableId
                && (recipient == Seat.seatId || recipient == ALL_SEATS);
    }

    /** Redraws the table after a change of the session's results. */
    public static void refresh() {
        Game.refresh();
    }

    /** The name at a seat, or "" for a seat nobody holds. */
    public static String nameAt(int seat) {
        if (seat >= 0 && seat < players.size()) {
            return (String) players.elementAt(seat);
        }
        return "";
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Session");
        players = new Vector();
    }

    public static void staticSuperCleaningRoutine() {
        players = null;
    }
}
