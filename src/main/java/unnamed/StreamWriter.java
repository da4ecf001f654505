/*
 * Builds outgoing packets. openStream creates a Packet of the given type, the write methods append
 * values to its output, and sendAndClose hands it to the SocketClient captured at construction and
 * then closes it. openStream must be called first, since stream is null until then.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

public class StreamWriter {
    private SocketClient manager;
    protected Packet stream;

    public StreamWriter() {
        this.manager = SocketClient.getInstance();
    }

    protected final void writeInt(int value) {
        try {
            this.stream.getOutput().writeInt(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected final void writeByte(int value) {
        try {
            this.stream.getOutput().writeByte(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected final void writeShort(int value) {
        try {
            this.stream.getOutput().writeShort(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void writeUtf(String value) {
        try {
            this.stream.getOutput().writeUTF(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void sendAndClose() {
        this.manager.send(this.stream);
        // The packet is closed after send and not replaced, so openStream must be called again
        // before the next packet.
        this.stream.close();
    }

    public final void openStream(byte type) {
        this.stream = new Packet(type);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rs");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rs");
    }
}
