package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import multime.MultiME;

/**
 * One message of the connection: a type byte and a payload. An outgoing packet is written through
 * getOutput(); a received one is read through getInput(), which returns the same stream on every
 * call so successive reads advance.
 */
public final class Packet {
    public byte type;
    private byte[] payload;
    private ByteArrayOutputStream buffer;
    private DataOutputStream output;
    private DataInputStream input;

    static {
        MultiME.classLoaded("Packet");
    }

    /** An outgoing packet, empty until written. */
    public Packet(byte type) {
        this.type = type;
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.buffer);
    }

    /** A received packet wrapping its payload. */
    public Packet(byte type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }

    /** The writer of an outgoing packet; null once closed and for received packets. */
    public DataOutputStream getOutput() {
        return this.output;
    }

    public synchronized DataInputStream getInput() {
        if (this.input == null) {
            this.input = new DataInputStream(new ByteArrayInputStream(this.payload != null ? this.payload : new byte[0]));
        }
        return this.input;
    }

    /** The payload; for an outgoing packet the bytes written so far (still available after close). */
    public synchronized byte[] getPayload() {
        if (this.buffer != null) {
            return this.buffer.toByteArray();
        }
        return this.payload;
    }

    /** Releases the streams. The bytes of an outgoing packet are kept for the sender. */
    public synchronized void close() {
        try {
            if (this.output != null) {
                this.output.flush();
                this.payload = this.buffer.toByteArray();
                this.output.close();
            }
            if (this.input != null) {
                this.input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.output = null;
        this.buffer = null;
        this.input = null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Packet");
    }

    public static void staticSuperCleaningRoutine() {}
}
