/*
 * Starts the MIDlet headless with no server address and polls Game.currentScreen every 5 ms for up
 * to 20 s, noting each change of screen class until the start screen shows. It then requires that
 * the start screen was reached, that the splash was the first class seen and that the splash's
 * logo was loaded.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.microemu.app.Headless;

import unnamed.SplashScreen;
import unnamed.StartScreen;

/** The MIDlet, started in MicroEmulator as the README starts it, shows the splash, then the start screen. */
public class StartTest {
    @Test
    public void showsSplashThenStartScreen() throws Exception {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "main.GameMidlet"});
        Vector seen = new Vector();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !(Game.currentScreen instanceof StartScreen)) {
            Object screen = Game.currentScreen;
            // A class is noted only when it differs from the last one noted.
            if (screen != null && (seen.isEmpty() || seen.lastElement() != screen.getClass())) {
                seen.addElement(screen.getClass());
            }
            Thread.sleep(5);
        }
        assertTrue("start screen reached, saw " + seen, Game.currentScreen instanceof StartScreen);
        assertEquals("the splash came first", SplashScreen.class, seen.firstElement());
        assertTrue(SplashScreen.logo != null);
    }
}
