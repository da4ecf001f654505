package unnamed;

import java.io.IOException;
import java.util.Vector;

import multime.MultiME;

/**
 * Background sender: packets wait in the queue until the client is encrypted, then leave in
 * arrival order.
 */
final class PacketQueue implements Runnable {
    private final Vector pending;
    private SocketClient client;

    static {
        MultiME.classLoaded("ka");
    }

    public PacketQueue(SocketClient client) {
        this.client = client;
        this.pending = new Vector();
    }

    public void enqueue(Packet p) {
        this.pending.addElement(p);
    }

    /** Drops what waits: it was meant for a connection that failed or was lost. */
    void clear() {
        this.pending.removeAllElements();
    }

    public void run() {
        try {
            // Never taken; it is the only statement here that can throw IOException, which the
            // catch below requires.
            if (false) {
                throw (IOException) null;
            }
            while(this.client.connected) {
                if(this.client.encrypted) {
                    // Takes the head each time, so packets go out in the order enqueued, until the
                    // queue is empty.
                    while(this.pending.size() > 0) {
                        Packet p = (Packet)this.pending.elementAt(0);
                        this.pending.removeElementAt(0);
                        SocketClient.sendPacketOf(this.client, p);
                    }
                }

                try {
                    // Polls every 10 ms; once the client disconnects the loop ends (the
                    // disconnect drops any unsent packets).
                    Thread.sleep(10L);
                } catch (InterruptedException ex) {
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ka");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
