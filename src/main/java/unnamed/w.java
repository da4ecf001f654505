/*
 * Plain record of public fields with no behaviour of its own beyond the constructor's defaults.
 */
package unnamed;

import multime.MultiME;

public final class w {

  public byte type;
  public int[] pair;
  public short first;
  public short second;
  public byte subtype;
  public int value;
  public short previous;
  public short next;
  public short[] slots;
  public byte[][] grid;
  public byte level;
  public String name;
  public String description;

  static {
    MultiME.classLoaded("w");
  }

  public w() {
    this.pair = new int[2];
    // Both links start at -1 rather than 0, while the other numeric fields keep their zero
    // defaults.
    this.previous = -1;
    this.next = -1;
    this.slots = new short[3];
    // Three rows of twelve bytes, all zero until written.
    this.grid = new byte[3][12];
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("w");
  }

  public static void staticSuperCleaningRoutine() {}
}
