package unnamed;

import multime.MultiME;

/**
 * Sends the client's requests (chat, item and board actions, trading, editor entries). Each
 * request is one packet: open(type), the fields, flush().
 */
public final class NetworkManager extends PacketWriter {
    /** Text command; the type is given by the caller (4). Payload: UTF text. */
    public static final byte TEXT_COMMAND = 4;
    /** int channel id, UTF line. */
    public static final byte CHAT = 30;
    /** int channel id, UTF line followed by the channel's log. */
    public static final byte DEBUG_CHAT = 31;
    /** UTF first field, UTF second field. */
    public static final byte SUBMIT = 34;
    /** int board id, int player, int order id. */
    public static final byte ORDER = 35;
    /** int board id, int value. */
    public static final byte BOARD_COMMAND = 36;
    /** int slot. */
    public static final byte DISCARD = 53;
    /** int item id, int target id (-1 for none); answered by 73. */
    public static final byte TARGET = 73;
    /** int entry id; answered by 77. */
    public static final byte DETAILS = 77;
    /** int selected entry, int value, byte flag. */
    public static final byte SELECT = 82;
    /** byte direction, int index, int item type. */
    public static final byte TRANSFER = 84;
    /** int item type, byte action. */
    public static final byte APPLY = -68;
    /** No payload; acknowledges the server notice -69. */
    public static final byte NOTICE_ACK = -69;

    private static NetworkManager instance;

    static {
        MultiME.classLoaded("NetworkManager");
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /** A text request of the given type. */
    public void sendCommand(byte type, String text) {
        open(type);
        writeString(text);
        flush();
    }

    /** A value for the given board. */
    public void sendCommand(int boardId, int value) {
        open(BOARD_COMMAND);
        writeInt(boardId);
        writeInt(value);
        flush();
    }

    public void sendChat(int channelId, String line) {
        open(CHAT);
        writeInt(channelId);
        writeString(line);
        flush();
    }

    public void sendDebugChat(int channelId, String line) {
        open(DEBUG_CHAT);
        writeInt(channelId);
        writeString(line);
        flush();
    }

    public void sendOrder(int boardId, int player, int orderId) {
        open(ORDER);
        writeInt(boardId);
        writeInt(player);
        writeInt(orderId);
        flush();
    }

    public void submit(String first, String second) {
        open(SUBMIT);
        writeString(first);
        writeString(second);
        flush();
    }

    /** Uses an item on a target; -1 when there is none. */
    public void sendTarget(int itemId, int targetId) {
        open(TARGET);
        writeInt(itemId);
        writeInt(targetId);
        flush();
    }

    public void discard(int slot) {
        open(DISCARD);
        writeInt(slot);
        flush();
    }

    public void send(int selected, int value, int flag) {
        open(SELECT);
        writeInt(selected);
        writeInt(value);
        writeByte(flag);
        flush();
    }

    /** Moves an item: direction 1 or 0, the slot index and the item type. */
    public void transfer(int direction, int index, int typeId) {
        open(TRANSFER);
        writeByte(direction);
        writeInt(index);
        writeInt(typeId);
        flush();
    }

    public void apply(int typeId, byte action) {
        open(APPLY);
        writeInt(typeId);
        writeByte(action);
        flush();
    }

    public void requestDetails(int id) {
        open(DETAILS);
        writeInt(id);
        flush();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("NetworkManager");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
