package unnamed;

import java.io.IOException;

import multime.MultiME;

/**
 * Dispatches incoming packets by type and becomes the connection's handler through
 * installInstance. Each case reads fields in the exact order that type sends them, so adding or
 * reordering a field has to match the sender.
 */
public final class qr extends StreamWriter implements PacketHandler {
    public static qr instance;

    static {
        MultiME.classLoaded("qr");
    }

    public final void handlePacket(Packet packet) {
        try {
            // Type 78 and unknown types are dropped without reading. An exception while reading is
            // printed, and the rest of that packet is skipped.
            switch (packet.type) {
                case -69:
                    main.canvas.showMessage(Texts.serverNotice, new NoticeAction(this));
                    return;
                case -68:
                    byte type = packet.getData().readByte();
                    int msgId = packet.getData().readInt();
                    CharacterScreen.getInstance().showStatus(type, msgId);
                    return;
                case 51:
                    readRoomInfo(packet);
                    return;
                case 53:
                    int removedId = packet.getData().readInt();
                    CharacterScreen.getInstance().removeEntry(removedId);

                    return;
                case 54:
                    Connection.handlePacket54(packet);
                    return;
                case 55:
                    Connection.handlePacket55(packet);
                    return;
                case 57:
                    int traderId = packet.getData().readInt();
                    byte traderState = packet.getData().readByte();
                    CharacterScreen.getInstance().updateEntry(traderId, traderState);
                    return;
                case 58:
                    int offerId = packet.getData().readInt();
                    int partnerId = packet.getData().readInt();
                    short itemIdx2 = packet.getData().readShort();
                    String offerName = "";
                    // An item index of -1 means a free-text name follows in place of an item
                    // reference.
                    if (itemIdx2 == -1) {
                        offerName = packet.getData().readUTF();
                    }

                    int price = packet.getData().readInt();
                    byte offerFlag = packet.getData().readByte();
                    CharacterScreen.getInstance().addOffer(offerId, partnerId, itemIdx2, offerName, price, offerFlag);
                    return;
                case 59:
                    int requestId = packet.getData().readInt();
                    int playerId = packet.getData().readInt();
                    short itemIdx = packet.getData().readShort();
                    String name = "";
                    short itemCount = 0;
                    // Exactly one of the two is read. Index -1 brings a name, and any other index
                    // brings a short item count.
                    if (itemIdx == -1) {
                        name = packet.getData().readUTF();
                    } else {
                        itemCount = packet.getData().readShort();
                    }

                    CharacterScreen.getInstance().addRequest(requestId, playerId, itemIdx, name, itemCount);
                    return;
                case 60:
                    // readByte is signed, so a count above 127 arrives negative. new int[len] then
                    // throws, and the catch below swallows it.
                    byte len = packet.getData().readByte();
                    int[] data = new int[len];

                    for (int count = 0; count < len; ++count) {
                        // Each entry is a signed byte widened to int, so values stay within
                        // -128..127.
                        data[count] = packet.getData().readByte();
                    }

                    CharacterScreen.getInstance().setEntries(data);
                    main.canvas.refresh();
                    return;
                case 78:
                    return;
                case 82:
                    int exchangeId = packet.getData().readInt();
                    ExchangeManager.getInstance().open(exchangeId);
                    return;
                case 84:
                    int slotId = packet.getData().readInt();
                    short slotValue = packet.getData().readShort();
                    ExchangeManager.getInstance().updateSlot(slotId, slotValue);
                    return;
                case 85:
                    int removedSlot = packet.getData().readInt();
                    ExchangeManager.getInstance().removeSlot(removedSlot);
                    return;
                case 86:
                    boolean accepted = packet.getData().readBoolean();
                    String reason = "";
                    // The reason string is sent only on rejection. On acceptance it stays empty.
                    if (!accepted) {
                        reason = packet.getData().readUTF();
                    }

                    ExchangeManager.getInstance().handleResult(accepted, reason);
                    return;
                case 87:
                    int statusId = packet.getData().readInt();
                    byte statusCode = packet.getData().readByte();
                    ExchangeManager.getInstance().setStatus(statusId, statusCode);
                    return;
                case 88:
                    int entryId = packet.getData().readInt();
                    byte entryType = packet.getData().readByte();
                    byte entryFlag = packet.getData().readByte();
                    int entryAmount = packet.getData().readInt();
                    short entryItem = packet.getData().readShort();
                    ExchangeManager.getInstance().addEntry(entryId, entryType, entryFlag, entryAmount, entryItem);
                    return;
                case 91:
                    int gridId = packet.getData().readInt();
                    short gridWidth = packet.getData().readShort();
                    short gridHeight = packet.getData().readShort();
                    byte col;
                    // The row count comes first. Each row then carries a short length followed by
                    // that many bytes.
                    byte[][] rows = new byte[col = packet.getData().readByte()][];

                    for (int i = 0; i < col; ++i) {
                        rows[i] = new byte[packet.getData().readShort()];
                        packet.getData().read(rows[i]);
                    }

                    ExchangeManager.getInstance().loadGrid(gridId, gridWidth, gridHeight, rows);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Field order: id, name, item count, that many short item ids, tile x, tile y, status,
     * condition byte, rank.
     */
    public static void readRoomInfo(Packet packet) throws IOException {
        byte arrLoop = 0;
        byte itemCount;
        Player player = new Player();
        player.id = packet.getData().readInt();
        player.setName(packet.getData().readUTF());
        itemCount = packet.getData().readByte();

        for(arrLoop = 0; arrLoop < itemCount; ++arrLoop) {
            InventoryItem item = new InventoryItem(packet.getData().readShort());
            player.addItem(item);
        }

        player.tileX = packet.getData().readShort();
        player.tileY = packet.getData().readShort();
        player.status = packet.getData().readByte();
        // The condition byte arrives inverted. A received 30 is stored as condition 70.
        player.condition = (byte)(100 - packet.getData().readByte());
        player.rank = packet.getData().readShort();
        CharacterScreen.getInstance().addPlayer(player);
    }
    
    /**
     * The handler is created once and reused, but it is reassigned to the connection on every
     * call.
     */
    public static void installInstance() {
        if (instance == null) {
            instance = new qr();
        }

        Connection.getInstance().handler = instance;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qr");
    }

    /**
     * Clearing the shared instance makes the next installInstance build a new one.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
