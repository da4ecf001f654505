/*
 * A plain stand-in for the game's server, loopback only (127.0.0.1), one client at a time. Not a
 * rebuild of the server: nothing about the game is built in; it sends only what its script says.
 * Run: java stubs/server/Server.java PORT SCRIPT
 *
 * On connect it sends, plain, type -27, a short length, byte N (8..16) and N random key bytes,
 * which the client chains (key[i+1] ^= key[i]). Then every byte each way (type, 2 length bytes,
 * payload) is XORed with the chained key at a rolling position per direction. A request length
 * arriving as raw 00 00 is the client's payload-less form (writeShort(0), not XORed); chained key
 * bytes are all >= 0x10, so no XORed length below 4096 arrives as 00 00.
 * Prints "recv type=T len=L hex=.." per request, "send ..." per packet sent.
 *
 * Script: one packet a line; blank lines skipped; # outside quotes starts a comment. Lines before
 * any "on" line are sent right after the key; "on T" starts a block whose lines are sent, in
 * order, each time a request of type T arrives. Packet line: TYPE FIELD ... with fields
 *   b:5 byte   s:300 short   i:70000 int   z:1 / z:0 boolean
 *   u:"some text" writeUTF string (no escapes, no " inside; u:word also works)
 *   x:0a0b raw hex bytes; x:50*96 repeats them 96 times
 */
package server;

import java.io.*;
import java.net.*;
import java.util.*;

public class Server implements Runnable {
    /** The printed lines. */
    public final List<String> log = new Vector<String>();
    private final List<byte[]> first = new ArrayList<byte[]>();
    private final Map<Integer, List<byte[]>> blocks = new HashMap<Integer, List<byte[]>>();
    private final ServerSocket listener;
    private volatile boolean running = true;
    private Thread thread;
    private Socket client;
    private DataOutputStream out;
    private byte[] key;
    private int recvPos, sendPos;

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1]).thread.join();
    }

    /** Reads the script, listens on 127.0.0.1:port (0: a free port), serves in a daemon thread. */
    public static Server start(int port, String scriptPath) throws IOException {
        Server s = new Server(port, scriptPath);
        s.thread = new Thread(s);
        s.thread.setDaemon(true);
        s.thread.start();
        return s;
    }

    private Server(int port, String scriptPath) throws IOException {
        List<byte[]> block = first;
        for (String line : java.nio.file.Files.readAllLines(new File(scriptPath).toPath())) {
            List<String> w = words(line);
            if (w.isEmpty()) continue;
            if (!w.get(0).equals("on")) { block.add(encode(w)); continue; }
            int t = (byte) Integer.parseInt(w.get(1));
            if (!blocks.containsKey(t)) blocks.put(t, new ArrayList<byte[]>());
            block = blocks.get(t);
        }
        listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        log("listening on 127.0.0.1:" + port() + ", script " + scriptPath);
    }

    public int port() { return listener.getLocalPort(); }

    public void run() {
        while (running) {
            try {
                Socket s = listener.accept();
                try {
                    serve(s);
                } catch (IOException e) {
                    log(e instanceof EOFException ? "client closed" : "client gone: " + e);
                } finally {
                    synchronized (this) { out = null; client = null; }
                    s.close();
                }
            } catch (IOException e) {
                if (running) log("accept: " + e);
            }
        }
    }

    private void serve(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        synchronized (this) {
            client = s;
            out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            Random rnd = new Random();
            int n = 8 + rnd.nextInt(9);
            key = new byte[n];
            out.writeByte(-27); out.writeShort(n + 1); out.writeByte(n);
            for (int i = 0; i < n; i++) { // raw byte: chained byte XOR the one before
                key[i] = (byte) (0x10 + rnd.nextInt(0xf0));
                out.writeByte(i == 0 ? key[0] : key[i] ^ key[i - 1]);
            }
            out.flush();
            recvPos = sendPos = 0;
            log("client " + s.getRemoteSocketAddress() + ", key sent, n=" + n);
            for (byte[] p : first) write(p);
        }
        while (true) {
            int type = (byte) (in.readByte() ^ k(false));
            int hi = in.readUnsignedByte(), lo = in.readUnsignedByte(), len = 0;
            if (hi != 0 || lo != 0) {
                hi ^= k(false);
                len = (hi & 255) << 8 | (lo ^ k(false)) & 255;
            }
            byte[] p = new byte[len];
            in.readFully(p);
            for (int i = 0; i < len; i++) p[i] ^= k(false);
            log("recv type=" + type + " len=" + len + " hex=" + hex(p, 0));
            List<byte[]> block = blocks.get(type);
            if (block != null) synchronized (this) { for (byte[] q : block) write(q); }
        }
    }

    /** Sends one more packet line (script notation) to the connected client; false when none. */
    public synchronized boolean send(String packetLine) throws IOException {
        byte[] p = encode(words(packetLine));
        if (out == null) { log("no client: " + packetLine); return false; }
        write(p);
        return true;
    }

    /** Waits until a printed line contains the fragment; false after ms milliseconds. */
    public boolean waitFor(String fragment, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            synchronized (log) { for (String l : log) if (l.contains(fragment)) return true; }
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    public void stop() throws IOException {
        running = false;
        listener.close();
        synchronized (this) { if (client != null) client.close(); }
    }

    private void write(byte[] p) throws IOException { // p[0]: the type, then the payload
        int len = p.length - 1;
        byte[] head = { p[0], (byte) (len >> 8), (byte) len };
        for (int i = 0; i < len + 3; i++)
            out.writeByte((i < 3 ? head[i] : p[i - 2]) ^ k(true));
        out.flush();
        log("send type=" + p[0] + " len=" + len + " hex=" + hex(p, 1));
    }

    private byte k(boolean sending) { // the next key byte of the direction
        return key[(sending ? sendPos++ : recvPos++) % key.length];
    }

    private void log(String line) { System.out.println(line); log.add(line); }

    static List<String> words(String line) {
        List<String> w = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (char c : (line + "#").toCharArray()) {
            if (c == '"') quoted = !quoted;
            if (quoted || c != '#' && !Character.isWhitespace(c)) { cur.append(c); continue; }
            if (cur.length() > 0) w.add(cur.toString());
            cur.setLength(0);
            if (c == '#') break;
        }
        if (quoted) throw new IllegalArgumentException("unclosed quote: " + line);
        return w;
    }

    static byte[] encode(List<String> w) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buf);
        d.writeByte(Integer.parseInt(w.get(0)));
        for (String f : w.subList(1, w.size())) {
            if (f.length() < 2 || f.charAt(1) != ':') throw new IllegalArgumentException("bad field " + f);
            String v = f.substring(2);
            switch (f.charAt(0)) {
                case 'b': d.writeByte(Integer.parseInt(v)); break;
                case 's': d.writeShort(Integer.parseInt(v)); break;
                case 'i': d.writeInt(Integer.parseInt(v)); break;
                case 'z': d.writeBoolean(Integer.parseInt(v) != 0); break;
                case 'u': d.writeUTF(v.startsWith("\"") ? v.substring(1, v.length() - 1) : v); break;
                case 'x':
                    String[] h = v.split("\\*");
                    for (int k = h.length > 1 ? Integer.parseInt(h[1]) : 1; k > 0; k--)
                        for (int i = 0; i < h[0].length(); i += 2)
                            d.writeByte(Integer.parseInt(h[0].substring(i, i + 2), 16));
                    break;
                default: throw new IllegalArgumentException("bad field " + f);
            }
        }
        return buf.toByteArray();
    }

    static String hex(byte[] p, int from) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < p.length; i++) s.append(String.format("%02x", p[i] & 255));
        return s.toString();
    }
}
