package unnamed;

import java.io.IOException;
import java.util.Vector;

import multime.MultiME;

/**
 * Writes outgoing packets. Packets opened with {@link #beginPacket} also carry
 * the two {@code Seat} header bytes.
 */
public final class PacketWriter2 extends StreamWriter {

    private static PacketWriter2 instance;

    static {
        MultiME.classLoaded("kp");
    }

    /**
     * Built on first use; staticSuperCleaningRoutine clears it so the next call builds a new one.
     */
    public static PacketWriter2 getInstance() {
        if (instance == null) {
            instance = new PacketWriter2();
        }
        return instance;
    }

    /** Sends opcode 7 with one byte. */
    public void sendFlush(byte arg) {
        this.openStream((byte) 7);
        this.writeByte(arg);
        this.sendAndClose();
    }

    /** Sends opcode 6 without header or payload. */
    public void sendNoop() {
        this.openStream((byte) 6);
        this.sendAndClose();
    }

    /** Sends opcode 56 with one byte. */
    public void sendPingOne(int arg) {
        // A write failure is swallowed and the packet is still sent with whatever was written.
        try {
            this.beginPacket((byte) 56);
            this.stream.getOutput().writeByte(arg);
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 28 without header or payload. */
    public void sendAck() {
        this.openStream((byte) 28);
        this.sendAndClose();
    }

    /** Sends opcode 9 with a string. */
    public void sendPingString(String s) {
        try {
            this.beginPacket((byte) 9);
            this.stream.getOutput().writeUTF(s);
        } catch (IOException e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode -18 without header or payload. */
    public void sendOpenUrl() {
        this.openStream((byte) -18);
        this.sendAndClose();
    }

    /** Sends opcode 21 with a length-prefixed byte array. */
    public void sendOptions(byte[] arr) {
        try {
            this.beginPacket((byte) 21);
            // The length goes out as one byte, so only its low 8 bits are kept; e.g. 300 entries
            // send a length of 44.
            this.stream.getOutput().writeByte(arr.length);
            for (int i = 0; i < arr.length; i++) {
                this.stream.getOutput().write(arr[i]);
            }
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 49 with only the header. */
    public void pollForStateChanges() {
        try {
            this.beginPacket((byte) 49);
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    /**
     * Header packets carry opcode, Seat.tableId, Seat.seatId in that order; packets opened with
     * openStream alone carry neither seat byte.
     */
    public void beginPacket(byte sub) throws IOException {
        // opens the packet and writes the two seat header bytes
        super.openStream(sub);
        this.stream.getOutput().writeByte(Seat.tableId);
        this.stream.getOutput().writeByte(Seat.seatId);
    }

    /** Sends opcode 21 with one byte. */
    public void sendByte(byte arg) {
        try {
            this.beginPacket((byte) 21);
            this.stream.getOutput().writeByte(arg);
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 64 with each value as a byte, then one more byte. */
    public void sendIntsByte(int[] arr, byte arg) {
        try {
            this.beginPacket((byte) 64);
            for (int i = 0; i < arr.length; i++) {
                this.stream.getOutput().writeByte(arr[i]);
            }
            this.stream.getOutput().writeByte(arg);
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 65 with the card ids of the first 10 slots. */
    public void sendSlots(Slot[] slots) {
        try {
            this.beginPacket((byte) 65);
            byte lastState = -1;
            // Reads exactly slots 0 to 9, so slots needs at least 10 entries. Nonempty slots send
            // their card id; a -1 closes each run, on a state change or before an empty slot.
            // States 1,1,0,2,2 send a,b,-1,d,e; a run that ends at slot 9 gets no -1.
            for (int i = 0; i < 10; i++) {
                if (slots[i].state != 0) {
                    if (slots[i].state != lastState && lastState != -1) {
                        // -1 separates groups of different state
                        this.stream.getOutput().writeByte(-1);
                    }
                    lastState = slots[i].state;
                    this.stream.getOutput().writeByte(slots[i].cardId);
                } else if (lastState != -1) {
                    this.stream.getOutput().writeByte(-1);
                    lastState = -1;
                }
            }
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 67 with every value that is not -1. */
    public void sendNonEmpty(int[] arr) {
        try {
            this.beginPacket((byte) 67);
            for (int i = 0; i < arr.length; i++) {
                // -1 marks unused entries and is skipped; no count is sent.
                if (arr[i] != -1) {
                    this.stream.getOutput().writeByte(arr[i]);
                }
            }
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    /**
     * Sends opcode 68 with the count, then at most 5 leading values, stopping
     * at the first -1.
     */
    public void sendIntsWithCount(int[] values, int count) {
        try {
            this.beginPacket((byte) 68);
            // The count is sent as given, apart from how many values follow; values needs at least
            // 5 entries unless a -1 comes sooner.
            this.stream.getOutput().writeByte(count);
            int max = 5;
            for (int i = 0; i < max; i++) {
                if (values[i] == -1) {
                    break;
                }
                this.stream.getOutput().writeByte(values[i]);
            }
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 8 with two bytes and a string, without the header. */
    public void sendText(byte first, byte second, String text) {
        this.openStream((byte) 8);
        try {
            this.stream.getOutput().writeByte(first);
            this.stream.getOutput().writeByte(second);
            this.stream.getOutput().writeUTF(text);
        } catch (IOException e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 16 with a boolean. */
    public void sendPingBool(boolean arg) {
        try {
            this.beginPacket((byte) 16);
            this.stream.getOutput().writeBoolean(arg);
        } catch (IOException e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 19 with an int. */
    public void sendPingInt(int arg) {
        try {
            this.beginPacket((byte) 19);
            this.stream.getOutput().writeInt(arg);
        } catch (IOException e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 18 with a string. */
    public void sendString(String s) {
        try {
            this.beginPacket((byte) 18);
            this.stream.getOutput().writeUTF(s);
        } catch (IOException e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 11 with an int. */
    public void sendPingInt10(int arg) {
        try {
            this.beginPacket((byte) 11);
            this.stream.getOutput().writeInt(arg);
        } catch (IOException e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 64 with the index of every marked cell of the 8x8 grid and clears the marks. */
    public void sendMarkedCells(BoardCell[][] sites) {
        try {
            this.beginPacket((byte) 64);
            // Cell index is row*8+col, e.g. row 2, column 5 gives 21. Marks are cleared as they
            // are sent, so each mark is reported once.
            for (int row = 0; row < 8; row++) {
                for (int col = 0; col < 8; col++) {
                    if (sites[row][col].marked) {
                        sites[row][col].marked = false;
                        this.stream.getOutput().writeByte((row << 3) + col);
                    }
                }
            }
        } catch (Exception e) {
            // On failure, marks already cleared stay cleared and the packet is still sent.
            e.printStackTrace();
        }
        this.sendAndClose();
    }

    /** Sends opcode 21 with two bytes. */
    public void sendPingTwoInts(int a, int b) {
        try {
            this.beginPacket((byte) 21);
            this.stream.getOutput().writeByte(a);
            this.stream.getOutput().writeByte(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.sendAndClose();
    }

    /** Sends opcode 24 with only the header. */
    public void requestUpdate() {
        try {
            this.beginPacket((byte) 24);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.sendAndClose();
    }

    /** Sends opcode 21 with each entry's value, then resets each value to 0. */
    public void sendPlayerState(Vector cells) {
        try {
            this.beginPacket((byte) 21);
            // An empty vector sends the header only. Each value is zeroed right after it is
            // written.
            if (cells.size() > 0) {
                for (int i = 0; i < cells.size(); i++) {
                    CellEntry item = (CellEntry) cells.elementAt(i);
                    this.stream.getOutput().writeByte(item.value);
                    item.value = 0;
                }
            }
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    /** Sends opcode 65 with two bytes. */
    public void sendPair(byte r2, byte g) {
        try {
            this.beginPacket((byte) 65);
            this.stream.getOutput().writeByte(r2);
            this.stream.getOutput().writeByte(g);
        } catch (Exception e) {
        }
        this.sendAndClose();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kp");
    }

    /**
     * Clears the shared writer.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
