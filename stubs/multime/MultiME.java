/*
 * Stand-in for the MultiME runtime (which packs several MIDlets into one suite): a small working
 * replacement with only the members this game calls. Each does its work through MIDP itself.
 */
package multime;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class MultiME {
    /** Where the game's log lines go. */
    public static PrintStream out = System.out;

    private MultiME() {
    }

    /** Called from each class's static initializer; the single-MIDlet suite keeps no per-class state. */
    public static void classLoaded(String owner) {
    }

    public static RecordStore openRecordStore(String name, boolean create, String owner)
            throws RecordStoreException {
        return RecordStore.openRecordStore(name, create);
    }

    /** A resource of the suite, found whatever class asks (a system class finds none itself). */
    public static InputStream getResourceAsStream(Class base, String path, String owner) {
        return MultiME.class.getResourceAsStream(path);
    }

    public static Image createImage(String path, String owner) throws IOException {
        return Image.createImage(path);
    }
}
