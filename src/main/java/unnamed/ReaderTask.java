/*
 * Meant to run on its own thread, since opening the socket blocks. It fills in the client's
 * socket, streams, address, default listener and connect time, marks it connected, and only then
 * starts the reader thread and the queue's sender thread. On any exception it discards the queued
 * packets, disconnects if a socket had opened, and replaces the shown message with the failure
 * text.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import main.Game;
import multime.MultiME;

/**
 * Opens the socket for SocketClient.connect, then starts the reader thread (MessageReader) and
 * the sender thread (PacketQueue).
 */
public final class ReaderTask implements Runnable {
    private final SocketClient client;
    private final String host;

    static {
        MultiME.classLoaded("ReaderTask");
    }

    public ReaderTask(SocketClient client, String host) {
        this.client = client;
        this.host = host;
    }

    public void run() {
        // Stays true for the whole attempt and is cleared on both success and failure.
        this.client.connecting = true;
        SocketConnection socket = null;
        try {
            socket = (SocketConnection) Connector.open("socket://" + this.host);
            SocketClient.setSocket(this.client, socket);
            SocketClient.setOutput(this.client, socket.openDataOutputStream());
            this.client.input = socket.openDataInputStream();
            this.client.address = this.host;
            // A listener set before connecting is kept; the default one is installed only when
            // none exists.
            if (this.client.listener == null) {
                this.client.setListener(new Listener());
            }
            this.client.connectTime = System.currentTimeMillis();
            // The client is marked connected before either thread starts, so both begin with a
            // fully set-up client.
            this.client.connected = true;
            this.client.connecting = false;
            this.client.ioThread = new Thread(new MessageReader(this.client));
            this.client.ioThread.start();
            new Thread(SocketClient.getQueue(this.client)).start();
        } catch (Exception e) {
            e.printStackTrace();
            this.client.connecting = false;
            // Packets queued for this attempt are dropped so they are not sent later.
            SocketClient.getQueue(this.client).clear();
            // The socket is null when Connector.open itself failed, and then there is nothing to
            // disconnect.
            if (socket != null) {
                SocketClient.disconnectOf(this.client);
            }
            Game.hideMessage();
            Game.showMessage(Strings.connectionFailed);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ReaderTask");
    }

    public static void staticSuperCleaningRoutine() {}
}
