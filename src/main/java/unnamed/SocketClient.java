/*
 * A single shared TCP client: connect starts a thread running ReaderTask, send hands packets to a
 * PacketQueue, and sendPacket writes each as a type byte, a two-byte length and the payload. Once
 * encrypted is set, every byte written passes through a rolling XOR with key, and encryptOf
 * applies the same XOR with its own position keyPos. disconnect clears the queue, key and both
 * positions and closes the socket and streams. Packets 54 and 55 go to a lazily created
 * PacketHandler.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import multime.MultiME;

public final class SocketClient {
    private static SocketClient instance;
    public static boolean ready;
    private final PacketQueue queue = new PacketQueue(this);
    public String address = "";
    private SocketConnection socket;
    private DataOutputStream output;
    public DataInputStream input;
    private Thread connectThread;
    public Thread ioThread;
    public Listener listener;
    public boolean connecting;
    public boolean connected;
    /**
     * Position in key for encryptOf; kept apart from keyPosSend so each has its own place in the
     * key.
     */
    private byte keyPos;
    private byte keyPosSend;
    public byte[] key = null;
    boolean encrypted;
    public int sentBytes;
    public int packetCount;
    long lastTime;
    public int bytesReceived;
    public String trafficText = "";
    public long connectTime;
    /** The active receiver of packets; when null the farm's PacketHandler gets them. */
    public PacketListener handler;

    static {
        MultiME.classLoaded("hr");
        instance = new SocketClient();
    }

    public static SocketClient getInstance() {
        return instance;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final void setListener(Listener l) {
        listener = l;
    }

    /**
     * Ignored while a connection exists or is in progress; otherwise it resets encryption to off
     * before the thread starts.
     */
    public final void connect(String host) {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        encrypted = false;
        socket = null;
        connectThread = new Thread(new ReaderTask(this, host));
        connectThread.start();
    }

    public final void send(Packet p) {
        queue.enqueue(p);
    }

    // writes type byte, 16-bit length and payload
    private synchronized void sendPacket(Packet p) {
        // When encrypted, the array returned by getPayload is overwritten with encrypted bytes;
        // the length goes high byte first.
        byte[] payload = p.getPayload();
        try {
            if (encrypted) {
                byte b = encrypt(p.type);
                output.writeByte(b);
            } else {
                output.writeByte(p.type);
            }
            if (payload != null) {
                int len = payload.length;
                if (encrypted) {
                    byte b = encrypt((byte) (len >> 8));
                    output.writeByte(b);
                    b = encrypt((byte) len);
                    output.writeByte(b);
                } else {
                    output.writeShort(len);
                }
                if (encrypted) {
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] = encrypt(payload[i]);
                    }
                }
                output.write(payload);
                sentBytes += 5 + payload.length;
            } else {
                output.writeShort(0);
                sentBytes += 5;
            }
            output.flush();
        } catch (IOException ex) {}
    }

    // XOR with a rolling position in the key
    private byte encrypt(byte b) {
        // E.g. with a 4-byte key, the fifth byte sent uses key[0] again because keyPosSend wraps
        // from 4 to 0.
        byte result = (byte) (key[keyPosSend++] & 0xff ^ b & 0xff);
        if (keyPosSend >= key.length) {
            keyPosSend %= key.length;
        }
        return result;
    }

    public final void close2() {
        disconnect();
    }

    private void disconnect() {
        queue.clear();
        // Resetting key and both positions makes the next session start at key offset 0.
        key = null;
        keyPos = 0;
        keyPosSend = 0;
        try {
            connected = false;
            connecting = false;
            // Any exception from a close skips the remaining steps and is only printed.
            if (socket != null) {
                socket.close();
                socket = null;
            }
            if (output != null) {
                output.close();
                output = null;
            }
            if (input != null) {
                input.close();
                input = null;
            }
            ioThread = null;
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** The farm's PacketHandler, created on first use; it decodes the map packets 54 and 55. */
    static PacketHandler farmHandler() {
        // Created once and reused for both packet types.
        if (PacketHandler.instance == null) {
            PacketHandler.instance = new PacketHandler();
        }
        return PacketHandler.instance;
    }

    public static void handlePacket54(Packet p) {
        farmHandler().handlePacket(p);
    }

    public static void handlePacket55(Packet p) {
        farmHandler().handlePacket(p);
    }

    /**
     * Package-level accessors that give other classes in this package the private socket, streams,
     * queue and send and disconnect steps.
     */
    static SocketConnection getSocket(SocketClient c) {
        return c.socket;
    }

    static void setSocket(SocketClient c, SocketConnection s) {
        c.socket = s;
    }

    static void setOutput(SocketClient c, DataOutputStream o) {
        c.output = o;
    }

    static PacketQueue getQueue(SocketClient c) {
        return c.queue;
    }

    static void sendPacketOf(SocketClient c, Packet p) {
        c.sendPacket(p);
    }

    static void disconnectOf(SocketClient c) {
        c.disconnect();
    }

    static byte encryptOf(SocketClient c, byte b) {
        byte result = (byte) (c.key[c.keyPos++] & 0xff ^ b & 0xff);
        if (c.keyPos >= c.key.length) {
            c.keyPos %= c.key.length;
        }
        return result;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hr");
        // A fresh instance, with a new empty queue and no connection; code still holding the old
        // instance keeps it.
        instance = new SocketClient();
    }

    public static void staticSuperCleaningRoutine() {
        // getInstance returns null until staticClinitSuperClone runs.
        instance = null;
        ready = false;
    }
}
