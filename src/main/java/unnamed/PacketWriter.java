/*
 * Base writer for outgoing packets. open starts a new Packet for a command byte, the write methods
 * append values to that packet's output, and flush hands the packet to the shared SocketClient and
 * then closes it, so the calls belong in that order. Each write catches IOException and prints its
 * stack trace, so callers never see the exception.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

public class PacketWriter {
  protected Packet stream;
  private SocketClient client = SocketClient.getInstance();

  static {
    MultiME.classLoaded("br");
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

  public final void writeString(String value) {
    try {
      this.stream.getOutput().writeUTF(value);
    } catch (IOException e) {
      e.printStackTrace();
    }

  }

  /**
   * Sends before closing, so the client receives the packet while it is still open.
   */
  public final void flush() {
    this.client.send(this.stream);
    this.stream.close();
  }

  /**
   * Replaces any earlier packet; anything written to it and not flushed is not sent.
   */
  public final void open(byte command) {
    this.stream = new Packet(command);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("br");
  }

  public static void staticSuperCleaningRoutine() {}
}
