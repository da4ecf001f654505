/*
 * Integer math, random, record-store and image helpers. Angles are whole degrees and trig values
 * are scaled by 1024; sin reads sinTable alone, but cos and angle need buildTables to fill
 * cosTable and tanRatio first. saveRecord and loadRecord keep a single record per store and invert
 * every byte both ways, with saveString and loadString adding UTF-8 on top.
 */
package unnamed;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import multime.MultiME;

public final class GameUtil {
    public static Random random = new Random();
    // sine of 0..90 degrees, scaled by 1024
    private static short[] sinTable = new short[]{0, 18, 36, 54, 71, 89, 107, 125, 143, 160,
        178, 195, 213, 230, 248, 265, 282, 299, 316, 333,
        350, 367, 384, 400, 416, 433, 449, 465, 481, 496,
        512, 527, 543, 558, 573, 587, 602, 616, 630, 644,
        658, 672, 685, 698, 711, 724, 737, 749, 761, 773,
        784, 796, 807, 818, 828, 839, 849, 859, 868, 878,
        887, 896, 904, 912, 920, 928, 935, 943, 949, 956,
        962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005,
        1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024,
        1024};
    private static short[] cosTable;
    /**
     * Tan per degree scaled by 1024, e.g. index 45 is (724 << 10) / 724 = 1024; index 90 holds
     * MAX_VALUE since its cosine is 0, so the search in angle always stops there.
     */
    private static int[] tanRatio;

    static {
        MultiME.classLoaded("hv");
    }

    public static void buildTables() {
        cosTable = new short[91];
        tanRatio = new int[91];
        for (int i = 0; i <= 90; i++) {
            cosTable[i] = sinTable[90 - i];
            if (cosTable[i] == 0) {
                tanRatio[i] = Integer.MAX_VALUE;
            } else {
                tanRatio[i] = (sinTable[i] << 10) / cosTable[i];
            }
        }
    }

    /**
     * Folds the angle into 0..90 by symmetry, e.g. 210 returns -sinTable[30] = -512.
     */
    public static final int sin(int angle) {
        angle = normalizeAngle(angle);
        if (angle >= 0 && angle < 90) {
            return sinTable[angle];
        }
        if (angle >= 90 && angle < 180) {
            return sinTable[180 - angle];
        }
        if (angle >= 180 && angle < 270) {
            return -sinTable[angle - 180];
        }
        return -sinTable[360 - angle];
    }

    /**
     * Same folding on cosTable, e.g. cos(120) = -cosTable[60] = -512.
     */
    public static final int cos(int angle) {
        angle = normalizeAngle(angle);
        if (angle >= 0 && angle < 90) {
            return cosTable[angle];
        }
        if (angle >= 90 && angle < 180) {
            return -cosTable[180 - angle];
        }
        if (angle >= 180 && angle < 270) {
            return -cosTable[angle - 180];
        }
        return cosTable[360 - angle];
    }

    // angle in degrees of the vector (dx, dy), found from the tangent table
    public static final int angle(int dx, int dy) {
        int a = 0;
        if (dx != 0) {
            // Slope scaled by 1024; the loop picks the first degree whose tangent reaches it, e.g.
            // dx 10, dy 10 gives 1024 and stops at 45.
            int ratio = Math.abs((dy << 10) / dx);
            for (a = 0; a <= 90; a++) {
                if (tanRatio[a] >= ratio) {
                    break;
                }
            }
            // Moves the result into the quadrant given by the signs, e.g. dx -10, dy 10 gives 135.
            if (dy >= 0 && dx < 0) {
                a = 180 - a;
            }
            if (dy < 0 && dx < 0) {
                a += 180;
            }
            if (dy < 0 && dx >= 0) {
                a = 360 - a;
            }
        } else {
            a = dy > 0 ? 90 : 270;
        }
        return a;
    }

    /**
     * Only one correction each way, so only inputs from -360 to 719 reach 0..359 as the table
     * lookups need.
     */
    public static final int normalizeAngle(int angle) {
        if (angle >= 360) {
            angle -= 360;
        }
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    public static int randomSigned(int range) {
        // Remainder of a full-range int: -(range - 1)..range - 1 with either sign; range 0 throws
        // ArithmeticException.
        return random.nextInt() % range;
    }

    public static int nextRandom(int max) {
        return random.nextInt(max);
    }

    public static int pick(int a, int b) {
        switch (random.nextInt(2)) {
            case 0:
                return a;
            default:
                return b;
        }
    }

    public static int abs(int x) {
        if (x >= 0) {
            return x;
        }
        return -x;
    }

    // integer square root of the squared distance by Newton iteration
    public static int distance(int x1, int y1, int x2, int y2) {
        int val = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        // A squared distance of 0 returns at once, so the loop never divides by zero.
        if (val <= 0) {
            return 0;
        }
        int guess = (val + 1) / 2;
        int prev;
        do {
            prev = guess;
            // Newton step, stopped when two guesses differ by at most 1, so the result may be one
            // off; e.g. (0,0) to (3,4): 25, guesses 13, 7, 5, 5, returns 5.
            guess = (guess + val / guess) / 2;
        } while (Math.abs(prev - guess) > 1);
        return guess;
    }

    /**
     * XOR with all ones inverts every bit in place, so applying it twice restores the bytes; the
     * caller's array itself changes.
     */
    private static byte[] xorBytes(byte[] data) {
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ 0xFFFFFFFF);
            }
        }
        return data;
    }

    /**
     * The store name is name prefixed with "2.0.6" and is created if needed; record 1 is
     * overwritten when present, otherwise added. data is inverted in place first.
     */
    public static void saveRecord(String name, byte[] data) throws RecordStoreException {
        RecordStore rs;
        data = xorBytes(data);
        rs = MultiME.openRecordStore(new StringBuffer("2.0.6").append(name).toString(), true, "hv");
        try {
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
        } finally {
            rs.closeRecordStore();
        }
    }

    public static byte[] loadRecord(String name) {
        byte[] data;
        try {
            // Opened without create, so a missing store, like any failure here, gives null.
            RecordStore rs = MultiME.openRecordStore(new StringBuffer("2.0.6").append(name).toString(),
                    false, "hv");
            try {
                data = rs.getRecord(1);
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception ex) {
            return null;
        }
        return xorBytes(data);
    }

    public static void saveString(String name, String value) {
        try {
            // Failures are printed and not rethrown.
            saveRecord(name, value.getBytes("UTF-8"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String loadString(String name) {
        byte[] data = loadRecord(name);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (Exception ex) {
            return new String(data);
        }
    }

    public static Image cropImage(int x, int y, int w, int h, Image src) {
        int[] pixels = new int[w * h];
        src.getRGB(pixels, 0, w, x, y, w, h);
        return Image.createRGBImage(pixels, w, h, true);
    }

    public static Image createImage(byte[] data) {
        return Image.createImage(data, 0, data.length);
    }

    /**
     * labelHash becomes 1 plus the hash codes of all command labels in Effects, then MenuState is
     * updated.
     */
    public static void updateHash() {
        MenuState.labelHash = 1;
        for (int i = 0; i < Effects.getInstance().commands.size(); i++) {
            MenuCommand c = (MenuCommand) Effects.getInstance().commands.elementAt(i);
            MenuState.labelHash += c.label.hashCode();
        }
        MenuState.getInstance().update();
    }

    public static Image concatImage(byte[] a, byte[] b) {
        byte[] combined = new byte[a.length + b.length];
        System.arraycopy(a, 0, combined, 0, a.length);
        System.arraycopy(b, 0, combined, a.length, b.length);
        return Image.createImage(combined, 0, combined.length);
    }

    public static InputStream openResource(String path) {
        return MultiME.getResourceAsStream("".getClass(), path, "hv");
    }

    public static Image replaceColor(Image src, int color) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getRGB(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // Compares the full ARGB value, so color needs its alpha byte, e.g. 0xFFFF00FF for
            // opaque magenta; matches become 0x00FFFFFF, fully transparent since alpha is 0.
            if (pixels[i] == color) {
                pixels[i] = 0xFFFFFF;
            }
        }
        return Image.createRGBImage(pixels, w, h, true);
    }

    /**
     * Restores what the static initializer set, for reuse after staticSuperCleaningRoutine;
     * cosTable and tanRatio stay null until buildTables runs again.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hv");
        random = new Random();
        sinTable = new short[]{0, 18, 36, 54, 71, 89, 107, 125, 143, 160,
            178, 195, 213, 230, 248, 265, 282, 299, 316, 333,
            350, 367, 384, 400, 416, 433, 449, 465, 481, 496,
            512, 527, 543, 558, 573, 587, 602, 616, 630, 644,
            658, 672, 685, 698, 711, 724, 737, 749, 761, 773,
            784, 796, 807, 818, 828, 839, 849, 859, 868, 878,
            887, 896, 904, 912, 920, 928, 935, 943, 949, 956,
            962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005,
            1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024,
            1024};
    }

    /**
     * Drops all static state; the trig and random helpers throw until the class is set up again.
     */
    public static void staticSuperCleaningRoutine() {
        random = null;
        sinTable = null;
        cosTable = null;
        tanRatio = null;
    }
}
