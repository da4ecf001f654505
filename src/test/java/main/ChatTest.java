/*
 * Drives the chat as dave from the main screen. It covers sending a line and receiving a reply,
 * the refused empty line, the hack line sent as a separate request with the log, a channel opened
 * by an incoming line, tab switching and closing, the draft kept while the chat is away, the
 * InputDialog's cancel and send, popups closed by key or tap, and a private channel opened from
 * the character screen. Tests run in name order and share the static chat, carol and runs. t1 must
 * run first because it sets chat and carol. The server log is the record of what was sent.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Action;
import unnamed.CharacterPacketHandler;
import unnamed.CharacterScreen;
import unnamed.ChatChannel;
import unnamed.ChatPanel;
import unnamed.Entry;
import unnamed.InputDialog;
import unnamed.MainScreen;
import unnamed.Player;
import unnamed.Screen;
import unnamed.SocketClient;
import unnamed.TextEntryPopup;

/** The chat from the main screen, its channels, the text entry and the popups. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatTest {
    /**
     * The chat panel singleton, set by openChat and read by every later test.
     */
    static ChatPanel chat;
    /**
     * Carol's channel, taken in t1 as the newest tab. Later tests compare the current tab with it.
     */
    static ChatChannel carol;
    /**
     * Counts how often the popup action in t5 runs, and stays at 2 when a question is dismissed.
     */
    static int runs;

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
        GameDriver.logIn("dave");
    }

    static void log(String fragment) throws Exception {
        // Uses the fragment as the failure message when it does not appear within five seconds.
        assertTrue(fragment, GameDriver.server.waitFor(fragment, 5000));
    }

    static int count(String fragment) {
        // Counts log entries that contain the fragment anywhere. Tests compare this count before
        // and after to show that no request of a type went out.
        int n = 0;
        for (int i = 0; i < GameDriver.server.log.size(); i++) {
            n += GameDriver.server.log.get(i).indexOf(fragment) >= 0 ? 1 : 0;
        }
        return n;
    }

    static String hex(String text) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            // Gives two lowercase hex digits per character up to 0xFF: OR with 0x100 forces three
            // digits, and substring(1) drops the leading 1. For example 'h' is 0x68, which becomes
            // 0x168, then "168", then "68".
            b.append(Integer.toHexString(0x100 | text.charAt(i)).substring(1));
        }
        return b.toString();
    }

    /** Opens the chat from the main screen: Options, down to Chat, fire. */
    static void openChat() throws Exception {
        GameDriver.mainMenu("Chat");
        chat = ChatPanel.instance;
        // The panel must be the current screen, not only created.
        assertSame(chat, Game.currentScreen);
    }

    /** Options, down twice to Back, fire. */
    static void back() throws Exception {
        // The left soft key opens the options menu, in which Back is the third entry.
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        GameDriver.key(-2);
        GameDriver.key(-2);
        GameDriver.key(Screen.KEY_FIRE);
    }

    @Test
    public void t1LineFromTheMainScreenChatReachesTheServerAndItsReplyTheChannel() throws Exception {
        // Right soft on the farm leads to the main screen, from which the chat is opened.
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        openChat();
        // the newest tab: carol's line at login opened her channel
        carol = chat.getChannel(chat.currentIndex);
        assertEquals(7, carol.id);
        GameDriver.type("hello");
        GameDriver.key(Screen.KEY_FIRE);
        // Request 30 carries the channel id as four bytes (7), the text length as two bytes (5)
        // and the text: 4 + 2 + 5 = 11, the len shown.
        log("recv type=30 len=11 hex=00000007" + "0005" + hex("hello"));
        GameDriver.waitUntil("the reply", new GameDriver.Check() {
            public boolean ok() {
                return carol.lines.contains("carol: got it");
            }
        });
        // The own line is kept in the channel with the nick in front.
        assertTrue(carol.lines.contains("dave: hello"));
    }

    @Test
    public void t2EmptyLineRefusedHackLineSentWithTheLog() throws Exception {
        // Taken before the hack line so that the count afterwards can show that no 30 went out for
        // it.
        int sent = count("recv type=30");
        int lines = carol.lines.size();
        // Fire with an empty input adds no line to the channel.
        GameDriver.key(Screen.KEY_FIRE);
        assertEquals(lines, carol.lines.size());
        GameDriver.type("a hack");
        GameDriver.key(Screen.KEY_FIRE);
        log("recv type=31");
        // The newest log entry is taken as the 31 just waited for.
        String packet = GameDriver.server.log.get(GameDriver.server.log.size() - 1);
        // the line, a space, then the whole log, the hack line last
        assertTrue(packet, packet.indexOf("hex=00000007") > 0 && packet.indexOf(hex("a hack Chat with carol")) > 0
                && packet.endsWith(hex("dave: a hack")));
        assertEquals(sent, count("recv type=30"));
    }

    @Test
    public void t3NewChannelFromAnIncomingLineTabsCloseAndBackKeepsTheDraft() throws Exception {
        // The typed draft must survive an incoming line for another channel.
        GameDriver.type("draft");
        // Channel 9 does not exist yet, so this line creates it as a new tab without switching to
        // it.
        GameDriver.server.send("30 i:9 u:\"erin: yo\"");
        GameDriver.waitUntil("erin's channel", new GameDriver.Check() {
            public boolean ok() {
                // a line for a channel not shown marks it unread
                ChatChannel erin = chat.findChannelById(9);
                return erin != null && erin.lines.contains("erin: yo") && erin.unread;
            }
        });
        ChatChannel erin = chat.findChannelById(9);
        assertEquals("erin", erin.title);
        assertSame(carol, chat.getChannel(chat.currentIndex));
        assertEquals("draft", ChatPanel.inputField.getText());
        // Tabs run carol, erin, then the default channel: -4 steps forward and -3 steps back.
        GameDriver.key(-4);
        assertSame(erin, chat.getChannel(chat.currentIndex));
        GameDriver.key(-4);
        assertSame(chat.defaultChannel, chat.getChannel(chat.currentIndex));
        GameDriver.key(-3);
        assertSame(erin, chat.getChannel(chat.currentIndex));
        // touch layout: Options opens Close, Command, Back
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        // Close removes erin's channel, which is current, and carol's tab becomes current again.
        GameDriver.key(Screen.KEY_FIRE);
        assertEquals(null, chat.findChannelById(9));
        assertSame(carol, chat.getChannel(chat.currentIndex));
        // Appends to the kept draft, which must read "draft!" after leaving the chat and opening
        // it again.
        GameDriver.type("!");
        back();
        assertSame(MainScreen.instance, Game.currentScreen);
        openChat();
        assertEquals("draft!", ChatPanel.inputField.getText());
        back();
    }

    @Test
    public void t4InputDialogCancelClearsSendRunsRequest4() throws Exception {
        GameDriver.type("zz");
        // Typing opens the InputDialog singleton on top of the main screen.
        assertSame(InputDialog.getInstance(), Game.topmost());
        // Left soft cancels: the dialog is no longer active and sends nothing.
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        assertFalse(InputDialog.active);
        assertSame(MainScreen.instance, Game.topmost());
        GameDriver.type("hi");
        GameDriver.key(Screen.KEY_RIGHT_SOFT);
        // Right soft sends request 4: a two-byte length and the text, 2 + 2 = 4 bytes.
        log("recv type=4 len=4 hex=0002" + hex("hi"));
        assertFalse(InputDialog.active);
        // Sending leaves neither the dialog active nor the game busy.
        assertFalse(Game.busy);
    }

    @Test
    public void t5PopupCloseRunsItsActionByKeyAndTapAndLeavesTheScreen() throws Exception {
        Action counted = new Action() {
            public void execute() {
                runs++;
            }
        };
        // The first popup closes by fire, the second by a tap near the bottom centre where its
        // Close is drawn. Its action runs each time, so runs reaches 2.
        Game.showMessage("note", counted);
        GameDriver.key(Screen.KEY_FIRE);
        Game.showMessage("note", counted);
        GameDriver.tap(Game.centerX, Game.screenHeight - 2);
        GameDriver.waitUntil("the tap on Close", () -> runs == 2 && Game.popup == null);
        assertSame(MainScreen.instance, Game.currentScreen);
        // A question dismissed with left soft closes without running its action, so runs stays 2.
        Game.showQuestion("sure?", counted);
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        assertEquals(null, Game.activeDialog);
        assertSame(MainScreen.instance, Game.currentScreen);
        assertEquals(2, runs);
        // the server's notice -69 under CharacterPacketHandler: its Close acknowledges it
        CharacterPacketHandler.installInstance();
        GameDriver.server.send("-69");
        GameDriver.waitUntil("the notice", new GameDriver.Check() {
            public boolean ok() {
                return Game.popup != null;
            }
        });
        GameDriver.key(Screen.KEY_FIRE);
        log("recv type=-69 len=0");
        // Removes the handler so that the later test's character screen starts without it.
        SocketClient.getInstance().handler = null;
    }

    @Test
    public void t6PlayerOnTheCharacterScreenOffersAPrivateChannel() throws Exception {
        Player frank = new Player();
        frank.id = 12;
        frank.nick = "frank";
        CharacterScreen screen = CharacterScreen.getInstance();
        screen.addPlayer(frank);
        // entering the screen asked for the room; once it is in (its last packet: trade 6's state),
        // frank is shown again
        GameDriver.waitUntil("the room", () -> {
            Entry trade = GameDriver.trade(6);
            return trade != null && trade.state == 1;
        });
        screen.addPlayer(frank);
        // Fire on the shown player opens a private channel with frank's id, whose first line is
        // the heading.
        GameDriver.key(Screen.KEY_FIRE);
        ChatChannel channel = chat.getChannel(chat.currentIndex);
        assertEquals(12, channel.id);
        assertEquals("Chat with frank", channel.lines.elementAt(0));
        // Leaving the chat returns to the character screen, and left soft from there returns to
        // the main screen.
        back();
        assertSame(screen, Game.currentScreen);
        GameDriver.key(Screen.KEY_LEFT_SOFT);
        assertSame(MainScreen.instance, Game.currentScreen);
    }
}
