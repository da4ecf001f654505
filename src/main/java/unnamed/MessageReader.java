/*
 * Reads framed messages from the socket on its own thread for as long as the link is connected.
 * Each frame is a type byte, a two-byte big-endian length and that many payload bytes, all passed
 * through encryptOf once the link is encrypted. A type -27 message supplies the key and turns
 * encryption on for every byte read after it; other messages go to the link's listener. When
 * reading stops, it either reports a lost connection or shows a failure message, then disconnects.
 */
package unnamed;

import java.io.IOException;

import main.Game;
import multime.MultiME;

final class MessageReader implements Runnable {
    private SocketClient link;

    static {
        MultiME.classLoaded("mc");
    }

    MessageReader(final SocketClient link) {
        this.link = link;
    }

    public final void run() {
        try {
            while (this.link.isConnected()) {
                byte type = this.link.input.readByte();
                if (this.link.encrypted) {
                    type = SocketClient.encryptOf(this.link, type);
                }

                int length;
                if (this.link.encrypted) {
                    byte high = this.link.input.readByte();
                    byte low = this.link.input.readByte();
                    // Encrypted lengths are decoded byte by byte and joined high then low, the
                    // same layout readUnsignedShort reads in plain mode: 0x01 then 0x2C gives 300.
                    length = (SocketClient.encryptOf(this.link, high) & 255) << 8 | SocketClient.encryptOf(this.link, low) & 255;
                } else {
                    length = this.link.input.readUnsignedShort();
                }

                byte[] payload = new byte[length];
                int read = 0;

                // A short read continues at the next offset until length bytes arrive; a -1 from
                // read ends the loop early, leaving the rest of the buffer zero.
                for (int offset = 0; read != -1 && offset < length; offset += read) {
                    if ((read = this.link.input.read(payload, offset, length - offset)) > 0) {
                        this.link.bytesReceived += offset + read + 5;
                        int total = SocketClient.getInstance().bytesReceived + SocketClient.getInstance().sentBytes;
                        // Shows the combined traffic in kilobytes with one digit from the
                        // remainder divided by 102: 2560 bytes gives "2.5Kb".
                        this.link.trafficText = total / 1024 + "." + total % 1024 / 102 + "Kb";
                    }
                }

                if (this.link.encrypted) {
                    for (int i = 0; i < payload.length; ++i) {
                        payload[i] = SocketClient.encryptOf(this.link, payload[i]);
                    }
                }

                Packet message = new Packet(type, payload);
                // A failure while handling one message is printed and the loop goes on; only a
                // failure while reading the stream ends it.
                try {
                    if (message.type == -27) {
                        readXorKey(message);
                    } else {
                        this.link.listener.onMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

        // Only a link still flagged as connected reports anything: a drop more than 500 ms after
        // connecting counts as a lost connection, an earlier one as a failed connect.
        if (this.link.connected) {
            if (this.link.listener != null) {
                if (System.currentTimeMillis() - this.link.connectTime > 500L) {
                    this.link.listener.onConnectionLost();
                } else {
                    Game.showMessage(Strings.connectionFailed);
                }
            }

            if (SocketClient.getSocket(this.link) != null) {
                SocketClient.disconnectOf(this.link);
            }
        }
    }

    /**
     * Reads a length byte and then that many key bytes from the message.
     */
    private void readXorKey(Packet message) throws IOException {
        byte keyLength = message.getInput().readByte();
        this.link.key = new byte[keyLength];

        for (int i = 0; i < keyLength; ++i) {
            this.link.key[i] = message.getInput().readByte();
        }

        // each key byte is chained with the one before it
        for (int i = 0; i < this.link.key.length - 1; ++i) {
            // Received bytes 1, 2, 4 become 1, 1^2 = 3 and 3^4 = 7.
            this.link.key[i + 1] ^= this.link.key[i];
        }
        // From here every following type, length and payload byte is read through encryptOf.
        this.link.encrypted = true;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mc");
    }

    public static void staticSuperCleaningRoutine() {}
}
