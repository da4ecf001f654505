package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Battle;
import unnamed.Controls;
import unnamed.Crop;
import unnamed.Dialog;
import unnamed.Effects;
import unnamed.GameState;
import unnamed.GameWorld;
import unnamed.Menu;
import unnamed.MenuCommand;
import unnamed.Point;
import unnamed.Screen;
import unnamed.Turret;

/** The farm's action menus, by keys, send requests; the answers change the farm. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ActionsTest {
    @BeforeClass
    public static void logIn() throws Exception {
        GameDriver.start();
        GameDriver.logIn("planter");
    }

    /** Moves the cursor by arrow keys to the cell. */
    private static void cursorTo(int column, int row) throws Exception {
        while (Effects.cursor.x != column) {
            GameDriver.key(Effects.cursor.x < column ? -4 : -3);
        }
        while (Effects.cursor.y != row) {
            GameDriver.key(Effects.cursor.y < row ? -2 : -1);
        }
    }

    private static Crop emptyPlot() {
        for (int i = 0; i < Effects.crops.size(); i++) {
            if (((Crop) Effects.crops.elementAt(i)).seedId == -1) {
                return (Crop) Effects.crops.elementAt(i);
            }
        }
        return null;
    }

    @Test
    public void t1PlantASeedByKeys() throws Exception {
        final Crop plot = emptyPlot();
        // a turret's random spot in the field may be the plot's cell: it then stands a cell below
        synchronized (Game.lock) {
            Turret onPlot = GameWorld.turretAt(plot.column, plot.row);
            if (onPlot != null) {
                onPlot.target = new Point(plot.column * 24 + 12, plot.row * 24 + 36);
                onPlot.defaultPose(onPlot.target.x, onPlot.target.y);
            }
        }
        cursorTo(plot.column, plot.row);
        GameDriver.key('5');
        assertTrue(Menu.open);
        GameDriver.key(Screen.KEY_FIRE);
        // request 78: the cell and the first seed held (seed 1)
        assertTrue(GameDriver.server.log.toString(), GameDriver.server.waitFor("recv type=78 len=8 hex=" + hex4(plot.column) + hex4(plot.row) + "00000001", 5000));
        GameDriver.waitUntil("the crop", new GameDriver.Check() {
            public boolean ok() {
                return plot.seedId == 1;
            }
        });
    }

    private static String hex4(int value) {
        String hex = "000" + Integer.toHexString(value);
        return hex.substring(hex.length() - 4);
    }

    @Test
    public void t2MenuRules() throws Exception {
        GameState map = GameState.current();
        map.onEnter();
        Crop crop = (Crop) Effects.crops.elementAt(0);
        // a crop offers the inventory, an empty plot the seeds
        assertEquals(Effects.inventory.size(), new Battle(crop.column, crop.row).entries.size());
        Crop plot = (Crop) Effects.crops.elementAt(1);
        plot.seedId = -1;
        assertEquals(Effects.seeds.size(), new Battle(plot.column, plot.row).entries.size());

        // back closes a menu; its Details shows the item's page, which closes with its command
        cursorTo(crop.column, crop.row);
        GameDriver.key('5');
        assertTrue(Menu.open);
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        assertFalse(Menu.open);
        assertTrue(Game.activeDialog instanceof Dialog);
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        assertNull(Game.activeDialog);
        GameDriver.key('5');
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        assertFalse(Menu.open);

        // Move here only once a turret was selected
        new Battle(crop.column, crop.row);
        assertFalse(labels(new Controls(0, 0).entries).contains("Move here"));
        Turret turret = (Turret) Effects.turrets.elementAt(0);
        assertNotNull(new Battle(turret.posX / 24, turret.posY / 24));
        assertTrue(labels(new Controls(0, 0).entries).contains("Move here"));

        // the answer 63 moves that turret and the cursor
        final Turret moved = Battle.selected;
        ((MenuCommand) new Controls(6, 5).entries.elementAt(0)).execute();
        GameDriver.waitUntil("the turret on 6,5", new GameDriver.Check() {
            public boolean ok() {
                return moved.posX / 24 == 6 && moved.posY / 24 == 5 && Effects.cursor.x == 6 && Effects.cursor.y == 5;
            }
        });
    }

    private static Vector labels(Vector entries) {
        Vector labels = new Vector();
        for (int i = 0; i < entries.size(); i++) {
            labels.addElement(((MenuCommand) entries.elementAt(i)).label);
        }
        return labels;
    }
}
