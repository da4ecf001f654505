package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.ChasingMonster;
import unnamed.Effects;
import unnamed.FloatingItem;
import unnamed.GameWorld;
import unnamed.Level;
import unnamed.MapEntity;
import unnamed.Player;
import unnamed.SpriteEffect;
import unnamed.StatBlock;
import unnamed.WorldEntry;

/** The farm's packets put map entities, items, effects and the companion in the world. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorldTest {
    @BeforeClass
    public static void logIn() throws Exception {
        GameDriver.start();
        GameDriver.logIn("walker");
        // the loop stands still: the tests run its updates themselves
        GameMidlet.instance.paused = true;
    }

    private static int count(Vector list, Class kind) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            count += kind.isInstance(list.elementAt(i)) ? 1 : 0;
        }
        return count;
    }

    /** The square of the distance. */
    private static int distance(ChasingMonster companion, Player player) {
        int dx = companion.posX - player.posX;
        int dy = companion.posY - player.posY;
        return dx * dx + dy * dy;
    }

    @Test
    public void t1TheFarmsPacketsFillTheWorldAndTheCompanionFollows() throws Exception {
        // the farm asked for again (the loop stands still, so the effect, which plays once, stays)
        Effects.getInstance().loadFarm(GameMidlet.player.id, false);
        GameDriver.waitUntil("the farm's packets, an item given last", new GameDriver.Check() {
            public boolean ok() {
                return count(GameWorld.objects, FloatingItem.class) == 2;
            }
        });
        assertEquals(8, count(GameWorld.objects, MapEntity.class));
        assertTrue(count(GameWorld.anchoredEffects, SpriteEffect.class) > 0);
        Player player = GameWorld.player;
        ChasingMonster companion = GameWorld.companionOf(player);
        assertTrue(GameWorld.creatures.contains(companion));

        // the player 150 pixels away is over 40 from the companion's last waypoint (beside the
        // player's old place, which the companion keeps near), so a new one is laid: once the
        // companion sets out for it, one update brings it closer
        player.posX = companion.posX - 150;
        for (int i = 0; i < 300 && (companion.state != 1 || companion.step == 0 || companion.pos.x > player.posX + 30); i++) {
            Game.instance.updateFrame();
        }
        int before = distance(companion, player);
        Game.instance.updateFrame();
        assertTrue(distance(companion, player) < before);
    }

    /** Paints the object on black; true where the pixel is no longer black. */
    private static boolean[] paint(Level object) {
        Image image = Image.createImage(60, 60);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 60, 60);
        object.paint(g);
        int[] pixels = new int[3600];
        image.getRGB(pixels, 0, 60, 0, 0, 60, 60);
        boolean[] lit = new boolean[3600];
        for (int i = 0; i < 3600; i++) {
            lit[i] = (pixels[i] & 0xffffff) != 0;
        }
        return lit;
    }

    @Test
    public void t2EntitiesDrawByRaceAndMarker() throws Exception {
        // the flag only once a race is known
        MapEntity flag = new MapEntity(-2, 30, 30, 8);
        Effects.flagRace = -1;
        assertFalse(paint(flag)[30 * 60 + 30]);
        Effects.flagRace = 30;
        assertTrue(paint(flag)[30 * 60 + 30]);

        // the marker only with Game.marker, its icon lifted by the marker's offset
        MapEntity marker = new MapEntity(-9, 30, 50, 8);
        Game.marker = null;
        assertFalse(paint(marker)[50 * 60 + 30]);
        Game.marker = new StatBlock();
        Game.marker.offsetY = -8;
        boolean[] lit = paint(marker);
        assertTrue(lit[50 * 60 + 30]);
        assertTrue(lit[20 * 60 + 30]);
        Game.marker.offsetY = 0;
        assertFalse(paint(marker)[20 * 60 + 30]);
    }

    @Test
    public void t3AnItemsDropLiesThenRisesAndEnds() throws Exception {
        final Level drop = GameWorld.findObject(1);
        assertTrue(drop instanceof FloatingItem);
        // it lies bobbing as long as it is drawn, its top (drawn at 30, 50) a pixel up or down
        int x = drop.posX;
        int y = drop.posY;
        drop.posX = 30;
        drop.posY = 50;
        int top = 60;
        int bottom = 0;
        for (int i = 0; i < 300; i++) {
            boolean[] lit = paint(drop);
            int row = 0;
            while (row < 59 && !lit[row * 60 + 30]) {
                row++;
            }
            top = Math.min(top, row);
            bottom = Math.max(bottom, row);
        }
        assertTrue(top + ".." + bottom, bottom - top <= 2);
        drop.posX = x;
        drop.posY = y;
        final WorldEntry held = WorldEntry.find(Effects.inventory, 1);
        final int amount = held.amount;
        GameDriver.server.send("65 b:0 s:1");
        GameDriver.waitUntil("the item used", new GameDriver.Check() {
            public boolean ok() {
                return held.amount < amount;
            }
        });
        // 3 pixels up an update, gone once above 50
        for (int i = 0; i < 16; i++) {
            drop.update();
        }
        assertTrue(GameWorld.objects.contains(drop));
        drop.update();
        assertFalse(GameWorld.objects.contains(drop));
    }

    @Test
    public void t4AnEffectFollowsItsObject() throws Exception {
        Level anchor = new Level(0, 50, 60, 0, 1);
        anchor.objectId = 77;
        GameWorld.add(anchor);
        SpriteEffect effect = new SpriteEffect();
        effect.spriteId = 1;
        effect.tileId = 77;
        effect.offsetX = 3;
        GameWorld.anchoredEffects.addElement(effect);
        Graphics g = Image.createImage(10, 10).getGraphics();
        effect.draw(g);
        assertEquals(53, effect.posX);
        anchor.posX = 80;
        anchor.posY = 20;
        effect.draw(g);
        assertEquals(83, effect.posX);
        assertEquals(20, effect.posY);
        // gone with its object
        GameWorld.remove(anchor);
        effect.draw(g);
        assertFalse(GameWorld.anchoredEffects.contains(effect));
    }
}
