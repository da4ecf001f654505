/*
 * Handles incoming table packets and applies them to GameTable.current, calling its matching
 * callback after each change. Every packet starts with a sender byte and a recipient byte, and
 * packets that Session.isCurrent rejects are dropped. The rest of the packet depends on
 * packet.type, and unknown types return without effect. Any exception while reading, such as a
 * short packet, is printed and stops handling, so changes made before the failure remain.
 */
package unnamed;

import multime.MultiME;

public final class PacketHandler2 implements PacketListener {

    public static PacketHandler2 instance;

    static {
        MultiME.classLoaded("jz");
    }

    public void handlePacket(Packet packet) {
        try {
            byte sender = packet.getInput().readByte();
            byte recipient = packet.getInput().readByte();

            if (!Session.isCurrent(sender, recipient)) {
                return;
            }

            switch (packet.type) {

                case 20:
                    byte move = packet.getInput().readByte();
                    GameTable.current.turn = move;
                    GameTable.current.onTurn(move);
                    break;

                case 21:
                    // -1 resets the table and marks it inactive. A seat index within slots reads
                    // CARDS_PER_SEAT card bytes into that seat. Any other value is ignored and its
                    // card bytes are not read.
                    byte state = packet.getInput().readByte();
                    if (state == -1) {
                        GameTable.current.reset();
                        GameTable.current.active = false;
                    } else if (state >= 0 && state < GameTable.current.slots.length) {
                        for (int i = 0; i < GameTable.CARDS_PER_SEAT; ++i) {
                            GameTable.current.slots[state][i] = packet.getInput().readByte();
                        }

                        GameTable.current.onSlotsChanged(state);
                    }

                    break;

                case 37:
                    // Three result bytes are handed to onResult, and then the session is
                    // refreshed.
                    byte[] statekeys = new byte[3];
                    for (int i = 0; i < 3; ++i) {
                        statekeys[i] = packet.getInput().readByte();
                    }

                    GameTable.current.onResult(statekeys);
                    Session.refresh();
                    break;

                // Type 49 is accepted, and nothing is done with it.
                case 49:
                    break;

                case 51:
                    // The number of ints read comes from the local Session.players size, not from
                    // the packet.
                    int[] ids = new int[Session.players.size()];
                    for (int i = 0; i < ids.length; ++i) {
                        ids[i] = packet.getInput().readInt();
                    }

                    GameTable.current.onScores(ids);
                    break;

                case 60:
                    byte id1 = packet.getInput().readByte();
                    byte id2 = packet.getInput().readByte();
                    int index = packet.getInput().readInt();
                    GameTable.current.onTransfer(id1, id2, index);
                    break;

                case 62:
                    // Reads the turn, then CARDS_PER_SEAT bytes for each player in turn; for
                    // example, 3 players give 3 × CARDS_PER_SEAT bytes.
                    byte unstable = packet.getInput().readByte();
                    GameTable.current.turn = unstable;

                    for (int i = 0; i < Session.players.size(); ++i) {
                        for (int j = 0; j < GameTable.CARDS_PER_SEAT; ++j) {
                            GameTable.current.slots[i][j] = packet.getInput().readByte();
                        }
                    }

                    GameTable.current.onSync();
                    break;

                case 65:
                    byte itemAmount = packet.getInput().readByte();
                    byte costItem = packet.getInput().readByte();
                    byte costAmount = packet.getInput().readByte();
                    byte id = packet.getInput().readByte();
                    // All four bytes are read before the check. The value is stored only when
                    // costItem differs from costAmount, id is positive, and both indices fall
                    // inside the slot arrays.
                    if (costItem != costAmount && id > 0
                            && itemAmount >= 0 && itemAmount < GameTable.current.slots.length
                            && costAmount >= 0 && costAmount < GameTable.current.slots[itemAmount].length) {
                        GameTable.current.slots[itemAmount][costAmount] = id;
                        GameTable.current.onMove(itemAmount, costItem, costAmount);
                    }

                    break;

                case 100:
                    byte level = packet.getInput().readByte();
                    GameTable.current.onLevel(level);
                    break;

                default:
                    return;
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jz");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
