package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Camera;
import unnamed.Crop;
import unnamed.Effects;
import unnamed.GameState;
import unnamed.GameWorld;
import unnamed.Turret;
import unnamed.WorldEntry;

/** The server's packets build the farm, the map screen draws it, updates change it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FarmTest {
    @BeforeClass
    public static void logIn() throws Exception {
        GameDriver.start();
        GameDriver.logIn("farmer");
    }

    private static Crop crop(int index) {
        return (Crop) Effects.crops.elementAt(index);
    }

    private static Turret turret(int index) {
        return (Turret) Effects.turrets.elementAt(index);
    }

    private static int[] paintMap() {
        Image image = Image.createImage(Game.screenWidth, Game.screenHeight);
        synchronized (Game.lock) {
            GameState.current().paint(image.getGraphics());
        }
        int[] pixels = new int[Game.screenWidth * Game.screenHeight];
        image.getRGB(pixels, 0, Game.screenWidth, 0, 0, Game.screenWidth, Game.screenHeight);
        return pixels;
    }

    @Test
    public void t1TheScriptsFarmIsDrawnAndItsUpdatesChangeIt() throws Exception {
        assertEquals(4, Effects.crops.size());
        assertEquals(-1, crop(2).seedId);
        assertEquals(24, GameWorld.state);
        Turret gun = turret(0);
        // a turret's pixels: the map painted with turrets, then with a transition to the map under way
        Camera.getInstance().moveTo(gun.posX - Game.screenWidth / 2, gun.posY - Game.screenHeight / 2);
        Camera.frozen = true;
        int[] with = paintMap();
        Game.currentState = GameState.current();
        int[] without = paintMap();
        Game.currentState = null;
        Camera.frozen = false;
        int x = gun.posX - Camera.getInstance().x;
        int y = gun.posY - Camera.getInstance().y - 2;
        assertTrue("turret drawn at its foot", with[y * Game.screenWidth + x] != without[y * Game.screenWidth + x]);

        GameDriver.send("78 b:2 b:1 s:10 b:100 b:0 z:0 z:0 z:0", () -> crop(2).seedId == 1);
        assertEquals(10, crop(2).timeLeft);
        GameDriver.send("79 b:1 b:51 i:60 b:40 b:0 b:2 z:1 z:0 z:0", () -> turret(1).timer == 60);
        assertEquals(40, turret(1).healthPercent);
    }

    @Test
    public void t2FarmPacketRules() throws Exception {
        // in state 24 a farm with as many turrets updates them in place; another count rebuilds
        Turret first = turret(0);
        String crops = "b:4 b:1 s:5 b:80 b:1 z:0 z:1 z:1  b:-1 b:-1 b:-1";
        // the farm is in once the plot planted in t1 is empty again
        GameDriver.send("61 i:1 " + crops + " b:2 b:50 i:1 b:90 b:0 b:0 z:1 z:0 z:0 b:51 i:1 b:75 b:0 b:2 z:1 z:1 z:0 b:10 b:2",
                () -> crop(2).seedId == -1);
        assertSame(first, turret(0));
        GameDriver.send("61 i:1 " + crops + " b:1 b:50 i:1 b:90 b:0 b:0 z:1 z:0 z:0 b:10 b:2",
                () -> Effects.turrets.size() == 1);
        assertNotSame(first, turret(0));

        // a crop's water turning off starts an effect; so does a slot's flag
        Game.floatingTexts.removeAllElements();
        int effects = 0;
        GameDriver.send("78 b:0 b:1 s:5 b:80 b:1 z:0 z:0 z:1", () -> !crop(0).watered);
        assertEquals(effects + 1, Game.floatingTexts.size());
        GameDriver.send("79 b:0 b:50 i:1 b:90 b:0 b:0 z:1 z:1 z:0", () -> turret(0).slotFlags[0]);
        GameDriver.send("79 b:0 b:50 i:1 b:90 b:0 b:0 z:1 z:0 z:0", () -> !turret(0).slotFlags[0]);
        assertEquals(effects + 2, Game.floatingTexts.size());

        // a farm of id -1 carries only the faction bytes
        GameDriver.send("61 i:-1 b:7 b:3", () -> Effects.farmExp == 7);
        assertEquals(3, Effects.farmLevel);
        assertEquals(4, Effects.crops.size());

        // the inventory keeps items of ids over 100, after the others
        GameDriver.send("60 b:2 b:101 s:4 b:1 s:5 b:0 i:500 b:3 b:40 b:0 b:0",
                () -> Effects.inventory.size() == 2 && ((WorldEntry) Effects.inventory.elementAt(1)).id == 101);
    }
}
