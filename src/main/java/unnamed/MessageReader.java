package unnamed;

import java.io.IOException;

import multime.MultiME;

final class MessageReader implements Runnable {
    private Connection link;

    static {
        MultiME.classLoaded("mc");
    }

    MessageReader(final Connection link) {
        this.link = link;
    }

    public final void run() {
        try {
            while (this.link.isRunning()) {
                byte type = this.link.input.readByte();
                if (this.link.encrypted) {
                    type = Connection.decrypt(this.link, type);
                }

                int length;
                if (this.link.encrypted) {
                    byte high = this.link.input.readByte();
                    byte low = this.link.input.readByte();
                    length = (Connection.decrypt(this.link, high) & 255) << 8 | Connection.decrypt(this.link, low) & 255;
                } else {
                    length = this.link.input.readUnsignedShort();
                }

                byte[] payload = new byte[length];
                int read = 0;

                for (int offset = 0; read != -1 && offset < length; offset += read) {
                    if ((read = this.link.input.read(payload, offset, length - offset)) > 0) {
                        this.link.bytesReceived += offset + read + 5;
                        int total = Connection.getInstance().bytesReceived + Connection.getInstance().bytesSent;
                        this.link.trafficText = total / 1024 + "." + total % 1024 / 102 + "Kb";
                    }
                }

                if (this.link.encrypted) {
                    for (int i = 0; i < payload.length; ++i) {
                        payload[i] = Connection.decrypt(this.link, payload[i]);
                    }
                }

                Message message = new Message(type, payload);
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

        if (this.link.open) {
            if (this.link.listener != null) {
                if (System.currentTimeMillis() - this.link.connectTime > 500L) {
                    this.link.listener.onConnectionLost();
                } else {
                    main.canvas.showMessage(Texts.connectionFailed);
                }
            }

            if (Connection.streamOf(this.link) != null) {
                Connection.shutdown(this.link);
            }
        }
    }

    private void readXorKey(Message message) throws IOException {
        byte keyLength = message.reader().readByte();
        this.link.key = new byte[keyLength];

        for (int i = 0; i < keyLength; ++i) {
            this.link.key[i] = message.reader().readByte();
        }

        // each key byte is chained with the one before it
        for (int i = 0; i < this.link.key.length - 1; ++i) {
            this.link.key[i + 1] ^= this.link.key[i];
        }
        this.link.encrypted = true;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mc");
    }

    public static void staticSuperCleaningRoutine() {}
}
