package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * A record kept by id: a trade offer or request on the character screen, or a slot or entry of
 * an exchange. An item id of -1 means the name is free text in place of an item.
 */
public final class Entry {
    public static final byte OFFER = 0;
    public static final byte REQUEST = 1;

    public int id;
    public byte kind;
    /** The other player: the partner of an offer, the player asking in a request. */
    public int playerId;
    public short itemId = -1;
    public String name = "";
    /** Price of an offer, item count of a request, amount of an exchange entry. */
    public int amount;
    public byte flag;
    public byte state;

    static {
        MultiME.classLoaded("Entry");
    }

    public Entry(int id) {
        this.id = id;
    }

    /** The item's name, or the free-text name when there is no item. */
    public String getName() {
        if (this.itemId != -1) {
            ItemType type = ItemTable.get(this.itemId);
            String itemName = type == null ? null : ItemTable.getName(type);
            if (itemName != null) {
                return itemName;
            }
        }
        return this.name;
    }

    /** Finds the entry with the id in a Vector of entries, or null. */
    public static Entry find(Vector entries, int id) {
        synchronized (entries) {
            for (int i = entries.size() - 1; i >= 0; i--) {
                Entry entry = (Entry) entries.elementAt(i);
                if (entry.id == id) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** Puts the entry in the Vector, in place of one with the same id. */
    public static void put(Vector entries, Entry entry) {
        synchronized (entries) {
            Entry old = find(entries, entry.id);
            if (old != null) {
                entries.setElementAt(entry, entries.indexOf(old));
            } else {
                entries.addElement(entry);
            }
        }
    }

    /** Removes the entry with the id from the Vector; returns it, or null. */
    public static Entry remove(Vector entries, int id) {
        synchronized (entries) {
            Entry old = find(entries, id);
            if (old != null) {
                entries.removeElement(old);
            }
            return old;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Entry");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
