/*
 * Runs in name order on one emulator that starts without a login, so the tests build on each
 * other: t1 leaves the start screen up, t2 logs in as alice from it, and t3 restarts the MIDlet
 * and expects that name back. The order of login traffic is checked in the server's log, not in
 * the client.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import unnamed.GameState;
import unnamed.MainScreen;
import unnamed.Navigator;
import unnamed.Screen;
import unnamed.SocketClient;
import unnamed.StartScreen;
import unnamed.TextEntryPopup;
import unnamed.TextPopup;
import unnamed.Touch;

/** Log in from the start screen, the key exchange, XOR'ed traffic, dispatch, the name kept. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SessionTest {
    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void t1RefusedConnectionShowsFailureAndKeepsStartScreen() throws Exception {
        // Binding port 0 gets a free port, and closing the socket at once leaves a port where the
        // connection is refused.
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        // a login queued for the refused connection is dropped with it (t2: not sent)
        unnamed.NetworkManager.getInstance().sendCommand(unnamed.NetworkManager.TEXT_COMMAND, "ghost");
        SocketClient.getInstance().connect("localhost:" + port);
        GameDriver.waitUntil("the failure", new GameDriver.Check() {
            public boolean ok() {
                return Game.popup instanceof TextPopup;
            }
        });
        // After the failure the client is no longer connecting, and FIRE dismisses the notice
        // without leaving the start screen.
        assertFalse(SocketClient.getInstance().connecting);
        GameDriver.key(Screen.KEY_FIRE);
        assertEquals(null, Game.popup);
        assertTrue(Game.currentScreen instanceof StartScreen);
    }

    @Test
    public void t2LogInSendsTheNameAfterTheKeyAndOpensTheFarm() throws Exception {
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        GameDriver.type("alice");
        // a request queued before the key leaves after it, ahead of the login
        Navigator.getInstance().runCommand("hi");
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        GameDriver.waitUntil("the farm", new GameDriver.Check() {
            public boolean ok() {
                return Game.currentScreen == GameState.current() && unnamed.Effects.turrets.size() == 2;
            }
        });
        // Each recv entry shows the payload in hex as a two-byte length followed by the text's
        // bytes, so 0005 then five bytes is alice and 0002 then two bytes is hi. The indexes must
        // rise in the order key, command, login, and key >= 0 keeps a missing key line from
        // passing as -1.
        String log = GameDriver.server.log.toString();
        int key = log.indexOf("key sent");
        int command = log.indexOf("recv type=69 len=4 hex=00026869");
        int login = log.indexOf("recv type=4 len=7 hex=0005616c696365");
        assertTrue(log, key >= 0 && key < command && command < login);
        // The payload of the login queued in t1 for ghost must never reach the server.
        assertFalse(log, log.contains("hex=000567686f7374"));
        assertNotNull(MainScreen.instance);
        GameState.current().onCommand(GameState.CMD_BACK, 0);
        assertSame(MainScreen.instance, Game.currentScreen);
        GameDriver.key(Screen.KEY_FIRE); // closes the notice that answers "hi"
    }

    @Test
    public void t3NameRememberedAcrossARestart() throws Exception {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        GameDriver.waitUntil("the start screen again", new GameDriver.Check() {
            public boolean ok() {
                return Game.currentScreen instanceof StartScreen;
            }
        });
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        assertEquals("alice", ((TextEntryPopup) Game.activeDialog).getText());
        // on a touch screen the command bar is painted over the panel, not the background
        boolean touch = Touch.enabled;
        Touch.enabled = true;
        Image image = Image.createImage(Game.screenWidth, Game.screenHeight);
        Game.activeDialog.paint(image.getGraphics());
        // Touch.enabled is restored at once, so the rest of the run paints as before.
        Touch.enabled = touch;
        int[] pixel = new int[1];
        // One pixel at the centre, ten above the first soft key's top; its alpha is masked off
        // before the comparison.
        image.getRGB(pixel, 0, 1, Game.centerX, Game.softKeys[0].top - 10, 1, 1);
        assertTrue(Integer.toHexString(pixel[0]), (pixel[0] & 0xffffff) != 0x1E3214);
    }
}
