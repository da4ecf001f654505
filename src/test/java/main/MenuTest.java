/*
 * Runs in name order against one emulator logged in once, so each test starts where the previous
 * one left the screens: t1 ends on the main screen, which t3 expects again. pick opens Options,
 * reads the list's private entries by reflection and steps down until the selected entry carries
 * the label; loopRuns proves the game loop is alive by seeing Game.tick change.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.GameState;
import unnamed.ListScreen;
import unnamed.MainMenu;
import unnamed.MainScreen;
import unnamed.Menu;
import unnamed.MenuCommand;
import unnamed.Screen;

/** The main menu with its places and reset, and the pause menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
    @BeforeClass
    public static void logIn() throws Exception {
        GameDriver.start();
        GameDriver.logIn("menus");
    }

    /** From the main screen: Options, then down to the entry with the label. */
    private static void pick(String label) throws Exception {
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        assertTrue(Game.currentScreen instanceof MainMenu);
        Field field = ListScreen.class.getDeclaredField("entries");
        field.setAccessible(true);
        Vector entries = (Vector) field.get(Game.currentScreen);
        // The selection is read anew after each press of -2, so the walk starts from whichever
        // entry is selected when the menu opens.
        while (!((MenuCommand) entries.elementAt(((ListScreen) Game.currentScreen).getSelected())).label.equals(label)) {
            GameDriver.key(-2);
        }
        GameDriver.key(Screen.KEY_FIRE);
    }

    /** Waits for a frame of the loop. */
    private static void loopRuns() throws Exception {
        int tick = Game.tick;
        // The tick is copied into a local first, so the check compares against the value from
        // before the wait; waitUntil fails after ten seconds if no frame comes.
        GameDriver.waitUntil("a frame", () -> Game.tick != tick);
    }

    @Test
    public void t1ResetAfterOkShowsTheMainScreenNotBusy() throws Exception {
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        pick("Farm");
        assertSame(GameState.current(), Game.currentScreen);
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        // Busy is switched on directly before Reset, so the test can see that confirming Reset
        // clears it.
        Game.showProgress();
        pick("Reset");
        assertTrue(Game.busy);
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        assertFalse(Game.busy);
        assertSame(MainScreen.instance, Game.currentScreen);
        assertEquals(null, Game.activeDialog);
    }

    @Test
    public void t2HiddenCanvasPausesAndAKeyResumes() throws Exception {
        Game.instance.hideNotify();
        assertTrue(Menu.open);
        GameDriver.key(Screen.KEY_FIRE);
        assertFalse(Menu.open);
        assertTrue(GameMidlet.instance.paused);
        // The loop must stand still while paused: three hundred milliseconds with no change of
        // Game.tick.
        int tick = Game.tick;
        Thread.sleep(300);
        assertEquals(tick, Game.tick);
        GameDriver.key('1');
        loopRuns();
    }

    @Test
    public void t3CloseKeepsRunningAndATapResumes() throws Exception {
        Game.instance.hideNotify();
        // Down once to the pause menu's second entry, which closes the menu and leaves the loop
        // running, unlike the first entry used in t2.
        GameDriver.key(-2);
        GameDriver.key(Screen.KEY_FIRE);
        assertFalse(Menu.open);
        loopRuns();
        Game.instance.hideNotify();
        GameDriver.key(Screen.KEY_FIRE);
        // the tap on the soft key only resumes: the main screen's Options does not run
        GameDriver.tap(20, Game.screenHeight - 5);
        loopRuns();
        assertSame(MainScreen.instance, Game.currentScreen);
    }
}
