package unnamed;

import java.io.IOException;
import java.util.Vector;

import main.Game;
import multime.MultiME;

/**
 * Receives the connection's events: each packet goes to the active PacketListener
 * (SocketClient.handler, or the farm's PacketHandler when none is set or the table does not
 * read the packet), chat lines to the chat.
 */
public final class Listener {

    static {
        MultiME.classLoaded("Listener");
    }

    public void onMessage(Packet packet) throws IOException {
        if (packet.type == NetworkManager.CHAT) {
            // a chat line, laid out as request 30, reaches the chat whichever handler is active
            synchronized (Game.lock) {
                ChatPanel.getInstance().receive(packet.getInput().readInt(), packet.getInput().readUTF());
            }
            return;
        }
        PacketListener active = SocketClient.getInstance().handler;
        if (active == null || active == PacketHandler2.instance && !GameTable.reads(packet.type)) {
            active = SocketClient.farmHandler();
        }
        synchronized (Game.lock) {
            active.handlePacket(packet);
        }
    }

    public void onConnectionLost() {
        SocketClient.getInstance().handler = null;
        Session.leave();
        GameWorld.state = 0;
        MapData.reset();
        Game.hideMessage();
        Game.goBack();
        StartScreen.getInstance().onEnter();
        Game.showMessage(Strings.connectionFailed);
    }

    /** Packet 77: a name and a text about it, shown as a message. */
    public static void handleDetails(Packet packet) throws IOException {
        String name = packet.getInput().readUTF();
        String text = packet.getInput().readUTF();
        Game.showMessage(name + ": " + text);
    }

    /**
     * Packet 76: a count byte, then an int id and a name per entry. The names are offered in the
     * menu; choosing one asks the server for its details (answered by packet 77).
     */
    public static void handleList(Packet packet) throws IOException {
        int count = packet.getInput().readByte();
        Vector entries = new Vector();
        for (int i = 0; i < count; i++) {
            int id = packet.getInput().readInt();
            String name = packet.getInput().readUTF();
            entries.addElement(new MenuCommand(name, new DetailsRequest(id)));
        }
        if (entries.size() > 0) {
            Game.menu.show(entries, 0);
        }
    }

    /** Asks for the details of one list entry. */
    private static final class DetailsRequest implements Action {
        private final int id;

        DetailsRequest(int id) {
            this.id = id;
        }

        public void execute() {
            Game.closeMenu();
            NetworkManager.getInstance().requestDetails(this.id);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Listener");
    }

    public static void staticSuperCleaningRoutine() {}
}
