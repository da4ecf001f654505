package main;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.microemu.app.Headless;

import server.Server;

/** Starts the stand-in server with farm.txt and the MIDlet headless against it, and presses keys. */
public final class GameDriver {
    public static Server server;

    /** One emulator a test class (Surefire gives each class its own JVM). */
    public static void start() throws Exception {
        server = Server.start(0, "stubs/server/farm.txt");
        File jad = File.createTempFile("game", ".jad");
        FileWriter out = new FileWriter(jad);
        out.write("MIDlet-1: Game, , main.GameMidlet\nMIDlet-Name: Game\nMIDlet-Vendor: Game\nMIDlet-Version: 1.0\n"
                + "Server-Address: localhost:" + server.port() + "\n");
        out.close();
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "--propertiesjad", jad.getPath(),
            "main.GameMidlet"});
        waitUntil("start screen", new Check() {
            public boolean ok() {
                return Game.currentScreen instanceof unnamed.StartScreen;
            }
        });
    }

    /**
     * Start, then Log in with the name typed on the PC keyboard and OK; waits for the whole answer:
     * the farm, then the item given (71), the last packet farm.txt sends after the farm's 61.
     */
    public static void logIn(String name) throws Exception {
        key(unnamed.Screen.KEY_RIGHT_SOFT);
        type(name);
        key(unnamed.Screen.KEY_RIGHT_SOFT);
        waitUntil("the farm", new Check() {
            public boolean ok() {
                if (Game.currentScreen != unnamed.GameState.current() || unnamed.Effects.turrets.size() == 0) {
                    return false;
                }
                for (int i = 0; i < unnamed.GameWorld.objects.size(); i++) {
                    if (unnamed.GameWorld.objects.elementAt(i) instanceof unnamed.FloatingItem) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** From the main screen: Options, down to the main menu's entry with the label, FIRE. */
    public static void mainMenu(String label) throws Exception {
        key(unnamed.Screen.KEY_LEFT_SOFT);
        java.lang.reflect.Field field = unnamed.ListScreen.class.getDeclaredField("entries");
        field.setAccessible(true);
        java.util.Vector entries = (java.util.Vector) field.get(Game.currentScreen);
        for (int i = 0; !((unnamed.MenuCommand) entries.elementAt(i)).label.equals(label); i++) {
            key(-2);
        }
        key(unnamed.Screen.KEY_FIRE);
    }

    /** The character screen's entry (a trade or an item) of the id, or null. */
    public static unnamed.Entry trade(int id) throws Exception {
        java.lang.reflect.Field entries = unnamed.CharacterScreen.class.getDeclaredField("entries");
        entries.setAccessible(true);
        return unnamed.Entry.find((java.util.Vector) entries.get(unnamed.CharacterScreen.getInstance()), id);
    }

    /** Under Game.lock, as a frame or a packet: neither sees a key half handled. */
    public static void key(int code) throws Exception {
        synchronized (Game.lock) {
            Game.instance.keyPressed(code);
            Game.instance.keyReleased(code);
        }
        Thread.sleep(60);
    }

    /** A tap at x, y, taken up by the loop's next frame. */
    public static void tap(int x, int y) {
        synchronized (Game.lock) {
            Game.instance.pointerPressed(x, y);
            Game.instance.pointerReleased(x, y);
        }
    }

    /** Sends the packet line, then waits until the state it makes is in. */
    public static void send(String line, Check applied) throws Exception {
        server.send(line);
        waitUntil(line, applied);
    }

    public static void type(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            key(text.charAt(i));
        }
    }

    public interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Checks under Game.lock, which a packet holds while it is applied: the check sees packets
     * whole, and makes no screen (GameState.current()) while a packet makes it too.
     */
    public static void waitUntil(String what, Check check) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            synchronized (Game.lock) {
                if (check.ok()) {
                    return;
                }
                if (System.currentTimeMillis() >= end) {
                    int n = server.log.size(); // the server's last lines
                    fail("waited for " + what + "; seen " + seen() + "; " + server.log.subList(Math.max(0, n - 8), n));
                }
            }
            Thread.sleep(20);
        }
    }

    /** The layer on top, the screen under it, the turrets and the popup's lines. */
    private static String seen() throws Exception {
        Object lines = null;
        if (Game.popup instanceof unnamed.TextPopup) {
            java.lang.reflect.Field items = unnamed.TextPopup.class.getDeclaredField("items");
            items.setAccessible(true);
            lines = items.get(Game.popup);
        }
        return Game.topmost() + " over " + Game.currentScreen + ", " + unnamed.Effects.turrets.size() + " turrets, popup "
                + lines;
    }
}
