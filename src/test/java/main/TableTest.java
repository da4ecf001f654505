/*
 * Runs in name order in one session logged in as alice and moved to the main screen before the
 * first test. sit opens the main menu's Table and waits for the synced values, while count and
 * waitFor read the server's log of received packets. t1 and t2 play rounds, t3 feeds table and
 * farm packets and ends the table, and t4 stops the server, so it has to stay last.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.GameTable;
import unnamed.MainScreen;
import unnamed.MapData;
import unnamed.PacketHandler2;
import unnamed.Screen;
import unnamed.Seat;
import unnamed.SocketClient;

/** The card table (sit answer 49, sync 62, play 67, the script's answers, leave). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TableTest {
    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
        GameDriver.logIn("alice");
        // The right soft key takes the farm screen to the main screen, where mainMenu expects to
        // start.
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        assertSame(MainScreen.instance, Game.currentScreen);
    }

    /** The main menu's Table: the 62 sync fills the rows. */
    private static void sit() throws Exception {
        GameDriver.mainMenu("Table");
        GameDriver.waitUntil("the synced table", new GameDriver.Check() {
            public boolean ok() {
                return Game.currentScreen == GameTable.current && GameTable.current.slots[2][0] == 99
                        && GameTable.current.turn == 0 && GameTable.current.level == 2;
            }
        });
    }

    private static int count(String fragment) {
        int n = 0;
        for (int i = 0; i < GameDriver.server.log.size(); i++) {
            // A line counts once, however often the fragment occurs in it.
            n += GameDriver.server.log.get(i).indexOf(fragment) >= 0 ? 1 : 0;
        }
        return n;
    }

    private static void waitFor(String fragment) throws Exception {
        assertTrue(fragment, GameDriver.server.waitFor(fragment, 5000));
    }

    @Test
    public void t1SitPlayTwoPickedCardsFollowTheOthersAndLeave() throws Exception {
        sit();
        // Both packets must have reached the server before any key is pressed at the table.
        waitFor("recv type=16 len=3 hex=ffff01");
        waitFor("recv type=24 len=2 hex=0300");
        GameTable table = GameTable.current;
        assertEquals(4, table.slots[0][0]);
        assertEquals(51, table.slots[0][5]);
        // 5 picks the card at the cursor, -4 moves the cursor, FIRE toggles the card at the new
        // place, and the left soft key plays the picked cards in one four-byte 67 packet.
        GameDriver.key('5');
        GameDriver.key(-4);
        GameDriver.key(Screen.KEY_FIRE);
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        waitFor("recv type=67 len=4 hex=03000411");
        // scores stays null until the round ends, and here the round ends after the other seats'
        // turns answered by the server.
        GameDriver.waitUntil("the others' turns and the round's end", new GameDriver.Check() {
            public boolean ok() {
                return GameTable.current.scores != null;
            }
        });
        assertEquals(9, table.slots[0][0]);
        assertEquals(38, table.slots[0][1]);
        assertEquals(30, table.slots[0][2]);
        assertEquals(2, table.turn);
        assertEquals(13, table.slots[2][0]);
        assertEquals(2, table.result[0]);
        assertEquals(25, table.scores[2]);
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        waitFor("recv type=16 len=3 hex=030000");
        assertSame(MainScreen.instance, Game.currentScreen);
        // Leaving resets the seat to -1 and drops the table's packet handler.
        assertEquals(-1, Seat.tableId);
        assertNull(SocketClient.getInstance().handler);
    }

    @Test
    public void t2PlayOnlyOnTheOwnTurnAndAPassIsTheHeader() throws Exception {
        sit();
        // 4 and 6 move the cursor (left from place 0 is place 5): 5 picks place 5, FIRE unpicks it
        GameDriver.type("4564");
        GameDriver.key(Screen.KEY_FIRE);
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        waitFor("recv type=67 len=2 hex=0300");
        GameDriver.waitUntil("Cleo's turn", new GameDriver.Check() {
            public boolean ok() {
                return GameTable.current.scores != null && GameTable.current.turn == 2;
            }
        });
        int plays = count("recv type=67");
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        // Three hundred milliseconds give a play time to reach the server, and on another seat's
        // turn none may be logged.
        Thread.sleep(300);
        assertEquals(plays, count("recv type=67"));
    }

    @Test
    public void t3PacketsOfOtherTablesOrSeatsAreIgnoredFarmPacketsReachTheFarmAndMinusOneEnds()
            throws Exception {
        GameDriver.server.send("20 b:4 b:-1 b:1");
        GameDriver.server.send("20 b:3 b:1 b:1");
        GameDriver.server.send("56 x:0a0b0c");
        // The 56 packet is sent last over the same connection, so once its tiles are in, both 20
        // packets have been handled; the turn must still be 2 and the table's handler still
        // installed.
        GameDriver.waitUntil("the farm's tiles", new GameDriver.Check() {
            public boolean ok() {
                return MapData.tiles.length == 3;
            }
        });
        assertEquals(2, GameTable.current.turn);
        assertSame(PacketHandler2.instance, SocketClient.getInstance().handler);
        // A 21 packet carrying -1 ends the table: back to the main screen, the table inactive, the
        // seat reset and the handler dropped.
        GameDriver.server.send("21 b:3 b:-1 b:-1");
        GameDriver.waitUntil("the main screen", new GameDriver.Check() {
            public boolean ok() {
                return Game.currentScreen == MainScreen.instance;
            }
        });
        assertFalse(GameTable.current.active);
        assertEquals(-1, Seat.tableId);
        assertNull(SocketClient.getInstance().handler);
    }

    @Test
    public void t4ALostConnectionLeavesTheTable() throws Exception {
        sit();
        // Stopping the server drops the connection while seated, which must bring back the start
        // screen and clear the seat.
        GameDriver.server.stop();
        GameDriver.waitUntil("the start screen", new GameDriver.Check() {
            public boolean ok() {
                return Game.currentScreen instanceof unnamed.StartScreen;
            }
        });
        assertEquals(-1, Seat.tableId);
        assertNull(SocketClient.getInstance().handler);
    }
}
