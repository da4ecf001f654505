/*
 * Drives the character screen as alice, both by keys and by packets from the test server, in a
 * fixed order from t1 to t4. Each test continues from the screen, items, trades and selection that
 * the one before it left. t1 sets the shared screen field, and the other tests read it. The
 * screen's and the exchange manager's private fields are read by reflection. Requests are checked
 * by waiting for their text in the server log. Incoming packets are written as a type followed by
 * typed fields.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.CharacterPacketHandler;
import unnamed.CharacterScreen;
import unnamed.Entry;
import unnamed.ExchangeManager;
import unnamed.ListScreen;
import unnamed.MainMenu;
import unnamed.Menu;
import unnamed.MenuCommand;
import unnamed.Player;
import unnamed.Screen;
import unnamed.SocketClient;
import unnamed.TextEntryPopup;
import unnamed.TextPopup;

/** The character screen from the main menu, its packets, item actions, trades, the exchange. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CharacterTest {
    /**
     * Set in t1 and read by viewed() and the later tests, so it is null if t1 has not run first.
     */
    private static CharacterScreen screen;

    @BeforeClass
    public static void logIn() throws Exception {
        GameDriver.start();
        GameDriver.logIn("alice");
    }

    /**
     * getDeclaredField searches only the runtime class of owner. A field declared in a superclass
     * needs the three-argument form, given that class.
     */
    private static Object field(Object owner, String name) throws Exception {
        return field(owner.getClass(), owner, name);
    }

    private static Object field(Class type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * The player the screen shows, read from its private field. It is null until the room's player
     * packet has arrived.
     */
    private static Player viewed() throws Exception {
        return (Player) field(screen, "viewed");
    }

    private static boolean received(String fragment) throws Exception {
        // Waits up to three seconds and returns false instead of failing, so callers wrap it in
        // assertTrue.
        return GameDriver.server.waitFor(fragment, 3000);
    }

    @Test
    public void t1ApplyAnOwnItemByKeys() throws Exception {
        GameDriver.key(Screen.KEY_RIGHT_SOFT); // the farm's Back: the main screen
        GameDriver.mainMenu("Character");
        screen = CharacterScreen.getInstance();
        // the whole room: its last packet, trade 6's state, is in
        GameDriver.waitUntil("the room", () -> Game.currentScreen == screen && viewed() != null
                && viewed().id == 1 && viewed().items.size() == 3 && GameDriver.trade(6) != null && GameDriver.trade(6).state == 1);
        // Request 6 has an empty body. It is checked only after the whole room arrived, because
        // the screen sends it when entered.
        assertTrue(received("recv type=6 len=0"));
        assertEquals(1, GameMidlet.player.id);
        // The title value 3 comes from login. t2 checks it again after a packet that must leave it
        // alone.
        assertEquals(3, GameMidlet.stats.titleValue);
        GameDriver.key(Screen.KEY_RIGHT_SOFT); // Options: the items
        GameDriver.key(Screen.KEY_FIRE); // the first item: apply or discard
        GameDriver.key(Screen.KEY_FIRE); // apply
        assertTrue(Game.activeDialog instanceof TextEntryPopup);
        GameDriver.key(Screen.KEY_RIGHT_SOFT); // OK
        // The apply request carries five bytes, a four-byte int and then a byte, and is sent only
        // after OK on the entry popup.
        assertTrue(received("recv type=-68 len=5 hex=0000000a00"));
        GameDriver.waitUntil("the notice", () -> Game.popup instanceof TextPopup);
        GameDriver.key(Screen.KEY_FIRE);
        // Closing the server's notice with fire answers it with an empty -69.
        assertTrue(received("recv type=-69 len=0"));
    }

    @Test
    public void t2PacketRules() throws Exception {
        // 51: the condition byte arrives inverted; another name leaves the own id alone
        GameDriver.send("51 i:3 u:carl b:0 s:0 s:0 b:2 b:30 s:1", () -> viewed().id == 3);
        // The b:30 in the packet reads back as a condition of 70, while the own id stays 1 because
        // the nick is not alice's.
        assertEquals(70, viewed().condition);
        assertEquals(1, GameMidlet.player.id);
        // Sends alice back as the viewed player without waiting. Because packets are handled in
        // order, the later waits also cover it.
        GameDriver.server.send("51 i:1 u:alice b:3 s:10 s:11 s:13 s:1 s:2 b:0 b:10 s:7");
        // 58: item -1 brings a name before the price; 59: a name or a count
        GameDriver.server.send("58 i:7 i:2 s:-1 u:Hay i:40 b:1");
        // An item id other than -1 carries no name: a price follows directly, and the name then
        // comes from the catalogue.
        GameDriver.server.send("58 i:8 i:2 s:12 i:50 b:0");
        GameDriver.server.send("59 i:9 i:2 s:-1 u:Wool");
        GameDriver.send("59 i:10 i:2 s:12 s:4", () -> GameDriver.trade(10) != null);
        assertEquals("Hay", GameDriver.trade(7).getName());
        assertEquals(40, GameDriver.trade(7).amount);
        assertEquals(50, GameDriver.trade(8).amount);
        assertEquals("Wool", GameDriver.trade(9).getName());
        // The 59 that carries a name has no count, so the trade's amount stays 0.
        assertEquals(0, GameDriver.trade(9).amount);
        assertEquals("Cloth", GameDriver.trade(10).getName());
        assertEquals(4, GameDriver.trade(10).amount);
        // 60: a count above 127 arrives negative and the packet is dropped (applied once the 82 after it is)
        GameDriver.server.send("60 b:200 b:9 b:9");
        ExchangeManager exchange = ExchangeManager.getInstance();
        // The 60 sent just before is handled earlier, so once exchangeId is 4 that packet has
        // already been processed.
        GameDriver.send("82 i:4", () -> field(exchange, "exchangeId").equals(4));
        assertEquals(3, GameMidlet.stats.titleValue);
        // 86: rejected shows the reason and keeps the exchange, accepted clears it
        GameDriver.send("86 z:0 u:\"Too late\"", () -> Game.popup != null);
        // The popup keeps its text in the private items field, which must contain the server's
        // reason.
        assertTrue(field(Game.popup, "items").toString().contains("Too late"));
        assertEquals(4, field(exchange, "exchangeId"));
        // Fire closes the rejection popup before the accepted answer arrives.
        GameDriver.key(Screen.KEY_FIRE);
        // An exchangeId of -1 means there is no exchange.
        GameDriver.send("86 z:1", () -> field(exchange, "exchangeId").equals(-1));
    }

    @Test
    public void t3DiscardAsksFirst() throws Exception {
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        GameDriver.key(Screen.KEY_FIRE);
        GameDriver.key(-4); // Discard
        GameDriver.key(Screen.KEY_FIRE);
        assertTrue(Game.activeDialog instanceof TextEntryPopup);
        // Nothing is sent while the confirmation popup is open.
        assertFalse(GameDriver.server.log.toString().contains("recv type=53"));
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        assertTrue(received("recv type=53 len=4 hex=00000000"));
        // Three items become two only after the server's answer is applied.
        GameDriver.waitUntil("the item gone", () -> viewed().items.size() == 2);
    }

    @Test
    public void t4TradeClearedBy53AndBackUninstallsCharacterPacketHandler() throws Exception {
        GameDriver.key(-3); // the trades page
        GameDriver.key(Screen.KEY_FIRE); // the trade under the cursor: its items open
        assertTrue(Menu.open);
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        // After the trade's item menu closes, the screen's selection is the trade under the
        // cursor, which is trade 5.
        Entry first = (Entry) field(screen, "selected");
        assertSame(GameDriver.trade(5), first);
        // A 53 naming trade 5 clears the selection because the selected trade is removed.
        GameDriver.send("53 i:5", () -> field(screen, "selected") == null);
        GameDriver.key(Screen.KEY_FIRE);
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        // Opening and closing the next trade's menu selects again, so Back has something to clear.
        assertNotNull(field(screen, "selected"));
        // The character packet handler stays installed on the socket while the screen is shown.
        assertSame(CharacterPacketHandler.instance, SocketClient.getInstance().handler);
        GameDriver.key(Screen.KEY_LEFT_SOFT); // Back
        assertNull(field(screen, "selected"));
        // Back both clears the selection and removes the handler, so packets on the main menu no
        // longer reach this screen.
        assertNull(SocketClient.getInstance().handler);
        assertTrue(Game.currentScreen instanceof MainMenu);
    }
}
