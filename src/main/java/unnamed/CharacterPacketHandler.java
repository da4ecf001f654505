/*
 * Decodes incoming server packets by their type code and hands the decoded values to the character
 * screen, the exchange manager, the socket client or a game message. installInstance creates the
 * single handler on first use and registers it as the socket client's handler, so packets reach
 * handlePacket only after that call. Each case reads fields from the packet input in a fixed order
 * that must match what the server wrote. Any exception while reading or dispatching is printed and
 * the rest of the packet is dropped. readRoomInfo is public and static, so it can be called
 * without a handler instance.
 */
package unnamed;

import java.io.IOException;

import main.Game;
import multime.MultiME;

/**
 * Serves as the PacketListener the socket client calls for each received packet once
 * installInstance has run.
 */
public final class CharacterPacketHandler extends StreamWriter implements PacketListener {
    /**
     * Shared handler, null until installInstance first runs and again after
     * staticSuperCleaningRoutine.
     */
    public static CharacterPacketHandler instance;

    static {
        // Reports this class as loaded to MultiME under its key; staticClinitSuperClone repeats
        // the same call.
        MultiME.classLoaded("qr");
    }

    /**
     * Every case consumes its fields in exact wire order, since reading one field too many or too
     * few shifts every later value. Unknown types and type 78 return without reading anything.
     */
    public final void handlePacket(Packet packet) {
        try {
            switch (packet.type) {
                case -69:
                    // Type -69 carries no payload: it only shows the server notice with a
                    // NoticeAction bound to this handler.
                    Game.showMessage(Strings.serverNotice, new NoticeAction(this));
                    return;
                case -68:
                    // Type -68 is a status byte followed by a message id, both passed to the
                    // character screen.
                    byte type = packet.getInput().readByte();
                    int msgId = packet.getInput().readInt();
                    CharacterScreen.getInstance().showStatus(type, msgId);
                    return;
                // Type 51 is a full player record, decoded by readRoomInfo.
                case 51:
                    readRoomInfo(packet);
                    return;
                case 53:
                    int removedId = packet.getInput().readInt();
                    CharacterScreen.getInstance().removeEntry(removedId);

                    return;
                case 54:
                    // Types 54 and 55 are passed whole to SocketClient, which does its own
                    // decoding.
                    SocketClient.handlePacket54(packet);
                    return;
                case 55:
                    SocketClient.handlePacket55(packet);
                    return;
                case 57:
                    int traderId = packet.getInput().readInt();
                    byte traderState = packet.getInput().readByte();
                    CharacterScreen.getInstance().updateEntry(traderId, traderState);
                    return;
                case 58:
                    int offerId = packet.getInput().readInt();
                    int partnerId = packet.getInput().readInt();
                    // A short of -1 means a UTF name follows; any other value leaves the name
                    // empty. Example: itemIdx2 = 5 skips the name and goes straight to the price.
                    short itemIdx2 = packet.getInput().readShort();
                    String offerName = "";
                    if (itemIdx2 == -1) {
                        offerName = packet.getInput().readUTF();
                    }

                    int price = packet.getInput().readInt();
                    byte offerFlag = packet.getInput().readByte();
                    CharacterScreen.getInstance().addOffer(offerId, partnerId, itemIdx2, offerName, price, offerFlag);
                    return;
                case 59:
                    int requestId = packet.getInput().readInt();
                    int playerId = packet.getInput().readInt();
                    // Uses the same -1 rule as type 58, but the two fields are alternatives. An
                    // index of -1 reads a name and leaves itemCount 0; any other index reads a
                    // count and leaves the name empty.
                    short itemIdx = packet.getInput().readShort();
                    String name = "";
                    short itemCount = 0;
                    if (itemIdx == -1) {
                        name = packet.getInput().readUTF();
                    } else {
                        itemCount = packet.getInput().readShort();
                    }

                    CharacterScreen.getInstance().addRequest(requestId, playerId, itemIdx, name, itemCount);
                    return;
                case 60:
                    // Length-prefixed list: a one-byte count, then that many single-byte values.
                    // Each value is widened to int with its sign kept, so 0xFF becomes -1.
                    byte len = packet.getInput().readByte();
                    int[] data = new int[len];

                    for (int count = 0; count < len; ++count) {
                        data[count] = packet.getInput().readByte();
                    }

                    CharacterScreen.getInstance().setEntries(data);
                    Game.refresh();
                    return;
                // Type 78 is accepted but has no effect.
                case 78:
                    return;
                case 82:
                    int exchangeId = packet.getInput().readInt();
                    ExchangeManager.getInstance().open(exchangeId);
                    return;
                case 84:
                    int slotId = packet.getInput().readInt();
                    short slotValue = packet.getInput().readShort();
                    ExchangeManager.getInstance().updateSlot(slotId, slotValue);
                    return;
                case 85:
                    int removedSlot = packet.getInput().readInt();
                    ExchangeManager.getInstance().removeSlot(removedSlot);
                    return;
                case 86:
                    // A refusal carries a reason string; an acceptance carries nothing more, so
                    // reason stays empty.
                    boolean accepted = packet.getInput().readBoolean();
                    String reason = "";
                    if (!accepted) {
                        reason = packet.getInput().readUTF();
                    }

                    ExchangeManager.getInstance().handleResult(accepted, reason);
                    return;
                case 87:
                    int statusId = packet.getInput().readInt();
                    byte statusCode = packet.getInput().readByte();
                    ExchangeManager.getInstance().setStatus(statusId, statusCode);
                    return;
                case 88:
                    int entryId = packet.getInput().readInt();
                    byte entryType = packet.getInput().readByte();
                    byte entryFlag = packet.getInput().readByte();
                    int entryAmount = packet.getInput().readInt();
                    short entryItem = packet.getInput().readShort();
                    ExchangeManager.getInstance().addEntry(entryId, entryType, entryFlag, entryAmount, entryItem);
                    return;
                case 91:
                    int gridId = packet.getInput().readInt();
                    short gridWidth = packet.getInput().readShort();
                    short gridHeight = packet.getInput().readShort();
                    byte col;
                    // Grid data is a byte row count, then for each row a short length and that
                    // many raw bytes. Example: a count of 2 with lengths 3 and 4 reads 2+3+2+4 =
                    // 11 bytes after the count.
                    byte[][] rows = new byte[col = packet.getInput().readByte()][];

                    for (int i = 0; i < col; ++i) {
                        rows[i] = new byte[packet.getInput().readShort()];
                        packet.getInput().read(rows[i]);
                    }

                    ExchangeManager.getInstance().loadGrid(gridId, gridWidth, gridHeight, rows);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // Nothing is rethrown; the handler simply waits for the next packet.
            e.printStackTrace();
        }
    }
    
    /**
     * Reads one player record and adds it to the character screen. The order is id, name, a byte
     * count of item type ids, tile position, status, condition and rank. Read errors propagate to
     * the caller.
     */
    public static void readRoomInfo(Packet packet) throws IOException {
        byte arrLoop = 0;
        byte itemCount;
        Player player = new Player();
        player.id = packet.getInput().readInt();
        player.setName(packet.getInput().readUTF());
        itemCount = packet.getInput().readByte();

        for(arrLoop = 0; arrLoop < itemCount; ++arrLoop) {
            InventoryItem item = new InventoryItem(packet.getInput().readShort());
            player.addItem(item);
        }

        player.tileX = packet.getInput().readShort();
        player.tileY = packet.getInput().readShort();
        player.status = packet.getInput().readByte();
        // The wire byte is subtracted from 100, so a byte of 30 gives a condition of 70.
        player.condition = (byte)(100 - packet.getInput().readByte());
        player.rank = packet.getInput().readShort();
        CharacterScreen.getInstance().addPlayer(player);
    }
    
    /**
     * Repeated calls reuse the same handler and register it again; after
     * staticSuperCleaningRoutine a new one is created.
     */
    public static void installInstance() {
        if (instance == null) {
            instance = new CharacterPacketHandler();
        }

        SocketClient.getInstance().handler = instance;
    }

    /**
     * Repeats the static initializer's MultiME registration.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qr");
    }

    /**
     * Drops the shared reference, but the socket client's handler field keeps the old object until
     * installInstance runs again.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
