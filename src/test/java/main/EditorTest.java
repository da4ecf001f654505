/*
 * Drives the farm's map editor by keys as maker: spawning, moving and removing objects, changing a
 * tile, the object-only Move entry, cancelling a move, and the entry text form that needs both
 * fields. The editor is opened once before the tests, and each test ends with it open. Name order
 * matters, because the cursor and the objects a test leaves are where the next one starts. Objects
 * are found by cell through ObjectManager, 24 pixels per cell. Whether the farm draws an object is
 * judged by comparing two renders.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Camera;
import unnamed.EditorPanel;
import unnamed.EditorScreen;
import unnamed.GameState;
import unnamed.GameWorld;
import unnamed.InputCheck;
import unnamed.Level;
import unnamed.MapData;
import unnamed.MapEntity;
import unnamed.Menu;
import unnamed.MenuCommand;
import unnamed.ObjectManager;
import unnamed.Screen;
import unnamed.Selection;

/** The map editor, opened from the farm's Controls, by keys. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EditorTest {
    @BeforeClass
    public static void logIn() throws Exception {
        GameDriver.start();
        GameDriver.logIn("maker");
        // Opened once for the whole class, and each test must leave the editor open.
        openEditor();
    }

    /** From the farm: Options, down to Editor, Select. */
    private static void openEditor() throws Exception {
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        // Presses down until the selected label is Editor, at most 20 times. If it is never
        // reached, the following assertion on the screen fails.
        for (int i = 0; i < 20 && !labels().split(";")[Menu.selected].equals("Editor"); i++) {
            GameDriver.key(-2);
        }
        GameDriver.key(Screen.KEY_FIRE);
        assertTrue(Game.currentScreen instanceof EditorScreen);
    }

    /**
     * Sends each code in order, each through GameDriver.key.
     */
    private static void keys(int... codes) throws Exception {
        for (int i = 0; i < codes.length; i++) {
            GameDriver.key(codes[i]);
        }
    }

    /** The labels of the open menu. */
    private static String labels() throws Exception {
        // Reads the open menu's private entries by reflection and ends each label with ";", so the
        // result looks like "Spawn;Tiles;Entry text;".
        Field items = Menu.class.getDeclaredField("items");
        items.setAccessible(true);
        Vector entries = (Vector) items.get(Menu.getInstance());
        String text = "";
        for (int i = 0; i < entries.size(); i++) {
            text += ((MenuCommand) entries.elementAt(i)).label + ";";
        }
        return text;
    }

    private static Level at(int column, int row) {
        // The object on a grid cell, or null when the cell is empty.
        return ObjectManager.getInstance().objectAt(column, row);
    }

    /** True when the farm's pixels over the object's cell change without the object. */
    private static boolean farmDraws(Level unit) {
        Image with = Image.createImage(Game.screenWidth, Game.screenHeight);
        Image without = Image.createImage(Game.screenWidth, Game.screenHeight);
        // Both renders happen under Game.lock, so nothing else changes the world between them. The
        // object is added back right after, which leaves the world as it was.
        synchronized (Game.lock) {
            GameState.current().paint(with.getGraphics());
            GameWorld.remove(unit);
            GameState.current().paint(without.getGraphics());
            GameWorld.add(unit);
        }
        // A 24 by 24 block at the object's position minus the camera offset. getRGB writes rows of
        // 24, so the two arrays match pixel for pixel.
        int[][] cells = new int[2][24 * 24];
        with.getRGB(cells[0], 0, 24, unit.posX - Camera.getInstance().x, unit.posY - Camera.getInstance().y, 24, 24);
        without.getRGB(cells[1], 0, 24, unit.posX - Camera.getInstance().x, unit.posY - Camera.getInstance().y, 24, 24);
        return !Arrays.equals(cells[0], cells[1]);
    }

    @Test
    public void t1SpawnMoveAndRemoveByKeys() throws Exception {
        // the map's entities (56) are taken in at the cells the farm draws them on: the base at 60,40
        assertEquals(-6, ((MapEntity) at(2, 1)).type);
        // The top-left cell starts empty, so the cursor keys below start from a known spot.
        assertNull(at(0, 0));
        // cursor to (2, 2), Options, Spawn, the first kind
        keys(-4, -4, -2, -2, Screen.KEY_FIRE, Screen.KEY_FIRE, Screen.KEY_FIRE);
        Level unit = at(2, 2);
        assertTrue(GameWorld.objects.contains(unit));
        // Column 2 times 24 pixels gives 48.
        assertEquals(48, unit.posX);
        // back on the farm, the placed object is drawn on its cell (left of where turrets stand)
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        assertTrue(farmDraws(unit));
        openEditor();
        // Move, two cells right, OK
        keys(Screen.KEY_FIRE, Screen.KEY_FIRE, -4, -4, Screen.KEY_FIRE);
        assertSame(unit, at(4, 2));
        assertNull(at(2, 2));
        // Column 4 times 24 gives 96.
        assertEquals(96, unit.posX);
        // Remove asks first
        keys(Screen.KEY_FIRE, -2, Screen.KEY_FIRE);
        assertSame(unit, at(4, 2));
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        assertNull(at(4, 2));
        assertFalse(GameWorld.objects.contains(unit));
        // Tiles: the cell changes and the server is told (x 4, y 2, tile 3)
        keys(Screen.KEY_FIRE, -2, Screen.KEY_FIRE, -4, -4, -4, Screen.KEY_FIRE);
        // The layer is row-major: row 2 times the map width plus column 4.
        assertEquals(3, MapData.layer[2 * MapData.width + 4]);
        assertTrue(GameDriver.server.waitFor("recv type=78 len=8 hex=0004000200000003", 3000));
        // Back returns to the farm
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        assertSame(GameState.current(), Game.currentScreen);
        openEditor();
    }

    @Test
    public void t2MoveOnlyOnAnObjectAndCancelReleasesIt() throws Exception {
        // an object already on the map is the editor's too, once
        Level post = new Level(1, 5 * 24, 3 * 24, 1, 20);
        GameWorld.add(post);
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        // Leaving and reopening the editor takes in the object added to the world.
        openEditor();
        assertSame(post, at(5, 3));
        // The first and last index being equal means the object was taken in once, not added
        // again.
        assertEquals(GameWorld.objects.indexOf(post), GameWorld.objects.lastIndexOf(post));
        GameDriver.key(Screen.KEY_FIRE);
        // On the empty cell (4, 2) the menu has no Move, because Move needs an object under the
        // cursor.
        assertEquals("Spawn;Tiles;Entry text;", labels());
        keys(Screen.KEY_FIRE, Screen.KEY_FIRE);
        Level unit = at(4, 2);
        // On the new object, fire opens the menu, and its first entry, Move, starts moving.
        keys(Screen.KEY_FIRE, Screen.KEY_FIRE);
        assertTrue(EditorScreen.moving);
        // -3 moves the held object, and right soft cancels: the move ends, the selection is
        // cleared, and the object is back at column 4.
        keys(-3, Screen.KEY_RIGHT_SOFT);
        assertFalse(EditorScreen.moving);
        assertNull(Selection.current);
        assertSame(unit, at(4, 2));
        assertEquals(96, unit.posX);
    }

    @Test
    public void t3EntryTextNeedsBothFields() throws Exception {
        // Two downs from Spawn reach Entry text, which opens the editor panel as the overlay.
        keys(Screen.KEY_FIRE, -2, -2, Screen.KEY_FIRE);
        assertTrue(Game.overlay instanceof EditorPanel);
        GameDriver.type("Gate");
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        assertTrue(Game.overlay instanceof EditorPanel);
        // With only the first field filled, the panel stays open and marks field 1 as the one that
        // failed.
        assertEquals(1, InputCheck.failedIndex);
        GameDriver.type("Open");
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        assertNull(Game.overlay);
        // Twelve bytes hold the two four-letter texts, each after a two-byte length.
        assertTrue(GameDriver.server.waitFor("recv type=34 len=12 hex=00044761746500044f70656e", 3000));
        int sent = 0;
        for (int i = 0; i < GameDriver.server.log.size(); i++) {
            sent += GameDriver.server.log.get(i).startsWith("recv type=34") ? 1 : 0;
        }
        // Exactly one request 34 went out, so the refused first attempt sent nothing.
        assertEquals(1, sent);
    }
}
