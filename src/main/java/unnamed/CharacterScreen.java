package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;

import multime.MultiME;

/**
 * The character screen of one player, a page at a time (left and right switch pages): the
 * player's detail, the own stat panel, and the trade offers and requests the server lists.
 * Options opens the player's items in the menu grid. Own items offer their action and discard;
 * with a trade selected on the trades page they are offered for that trade instead.
 */
public final class CharacterScreen extends Screen {
    private static final int COMMAND_BACK = 1;
    private static final int COMMAND_ITEMS = 2;

    private static final int PAGE_DETAIL = 0;
    private static final int PAGE_STATS = 1;
    private static final int PAGE_TRADES = 2;
    private static final int PAGE_COUNT = 3;

    private static final int KEY_UP = -1;
    private static final int KEY_DOWN = -2;
    private static final int KEY_LEFT = -3;
    private static final int KEY_RIGHT = -4;

    /** Action indexes of ItemQuestionAction: 0 applies the item, 2 and 3 transfer it in the two directions. */
    static final int ACTION_APPLY = 0;
    static final int ACTION_GIVE = 2;
    static final int ACTION_TAKE = 3;

    private static final int LABEL_COLOR = 0xC8C8A0;
    private static final int VALUE_COLOR = 0xFFFFFF;
    private static final int CURSOR_COLOR = 0x3C5A28;

    /** Font of the stat panel rows. */
    public static Font statFont;
    private static CharacterScreen instance;

    /** Players whose details the server sent, one per id. */
    private final Vector players = new Vector();
    /** Trade offers and requests (Entry), one per id. */
    private final Vector entries = new Vector();
    private Player viewed;
    private MenuCommand detail;
    private MenuCommand statPanel;
    /** The trade the items are offered for, or null. */
    private Entry selected;
    private int page;
    private int cursor;
    private Screen previous;

    static {
        MultiME.classLoaded("CharacterScreen");
        statFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    public static CharacterScreen getInstance() {
        if (instance == null) {
            instance = new CharacterScreen();
        }
        return instance;
    }

    /** Shows the player last added, or the own player when none was; CharacterPacketHandler takes the packets. */
    public void onEnter() {
        CharacterPacketHandler.installInstance();
        if (Game.currentScreen != this) {
            this.previous = Game.currentScreen;
            // the room: the server answers with the players (51), the stats (60) and the trades
            PacketWriter2.getInstance().sendNoop();
        }
        if (this.viewed == null) {
            this.view(GameMidlet.player);
        }
        this.leftCommand = new MenuCommand(Strings.back, COMMAND_BACK);
        this.rightCommand = new MenuCommand(Strings.options, COMMAND_ITEMS);
        this.updateCenterCommand();
        super.onEnter();
    }

    /** The details of a player arrived: they replace the earlier ones and are shown. */
    public void addPlayer(Player player) {
        // No packet carries the own id: the 51 with the logged-in name names the own player.
        if (player.nick.equals(GameMidlet.player.nick)) {
            GameMidlet.player.id = player.id;
        }
        synchronized (this.players) {
            Player old = this.findPlayer(player.id);
            if (old != null) {
                this.players.removeElement(old);
            }
            this.players.addElement(player);
        }
        this.view(player);
        this.page = PAGE_DETAIL;
        this.onEnter();
    }

    /** The status of the player with the id changed. */
    public void showStatus(byte status, int playerId) {
        Player player = this.findPlayer(playerId);
        if (player != null) {
            player.status = status;
        }
        if (GameMidlet.player != null && GameMidlet.player.id == playerId && GameMidlet.player != player) {
            GameMidlet.player.status = status;
        }
    }

    public void addOffer(int id, int partnerId, short itemId, String name, int price, byte flag) {
        Entry entry = new Entry(id);
        entry.kind = Entry.OFFER;
        entry.playerId = partnerId;
        entry.itemId = itemId;
        entry.name = name;
        entry.amount = price;
        entry.flag = flag;
        this.putEntry(entry);
    }

    public void addRequest(int id, int playerId, short itemId, String name, short count) {
        Entry entry = new Entry(id);
        entry.kind = Entry.REQUEST;
        entry.playerId = playerId;
        entry.itemId = itemId;
        entry.name = name;
        entry.amount = count;
        this.putEntry(entry);
    }

    public void updateEntry(int id, byte state) {
        Entry entry = Entry.find(this.entries, id);
        if (entry != null) {
            entry.state = state;
        }
    }

    public void removeEntry(int id) {
        Entry entry = Entry.remove(this.entries, id);
        if (entry != null && entry == this.selected) {
            this.selected = null;
        }
        this.updateCenterCommand();
    }

    /** The own stat values, in the order of the panel rows. */
    public void setEntries(int[] values) {
        StatSheet stats = GameMidlet.stats;
        for (int i = 0; i < values.length; i++) {
            switch (i) {
                case 0:
                    stats.titleValue = values[i];
                    break;
                case 1:
                    stats.secondValue = values[i];
                    break;
                case 2:
                    stats.thirdValue = values[i];
                    break;
                case 3:
                    stats.fourthValue = values[i];
                    break;
                case 4:
                    stats.fifthValue = values[i];
                    break;
                case 5:
                    stats.sixthValue = values[i];
                    break;
                default:
                    break;
            }
        }
    }

    /** Makes the entry the trade the items are offered for, and opens the items when they are ours. */
    public void select(Entry entry) {
        this.selected = entry;
        if (this.isOwn()) {
            this.showItems();
        }
    }

    /** Text of the line under the detail for the viewed player's second slot: the item's name. */
    public static String getSecondSlotText() {
        if (instance == null || instance.viewed == null) {
            return "";
        }
        return itemName((short) instance.viewed.slots[1]);
    }

    /** Draws a stat row: the label ending left of x, the value starting at x. */
    public static void drawStat(Graphics g, String label, int x, int y, int value) {
        g.setFont(statFont);
        g.setColor(LABEL_COLOR);
        g.drawString(label, x - 14, y, Graphics.TOP | Graphics.RIGHT);
        g.setColor(VALUE_COLOR);
        g.drawString(String.valueOf(value), x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void onCommand(int commandId, int param) {
        switch (commandId) {
            case COMMAND_BACK:
                SocketClient.getInstance().handler = null;
                this.selected = null;
                if (this.previous != null) {
                    Game.currentScreen = this.previous;
                    this.previous = null;
                }
                break;
            case COMMAND_ITEMS:
                this.showItems();
                break;
            default:
                break;
        }
    }

    public void handleKey(int key) {
        if (key == KEY_LEFT) {
            this.turnPage(-1);
        } else if (key == KEY_RIGHT) {
            this.turnPage(1);
        } else if (key == KEY_UP) {
            this.moveCursor(-1);
        } else if (key == KEY_DOWN) {
            this.moveCursor(1);
        }
        super.handleKey(key);
    }

    public void update() {
        if (Touch.enabled && Menu.open) {
            Game.menu.update();
        } else {
            super.update();
        }
    }

    /** A tap on the title line turns the page; a tap on a trade row picks it. */
    public void release() {
        if (Touch.enabled && Menu.open) {
            Game.menu.release();
            return;
        }
        if (Game.pointerY < this.contentTop()) {
            this.turnPage(Game.pointerX < Game.centerX ? -1 : 1);
        } else if (this.page == PAGE_TRADES) {
            int row = (Game.pointerY - this.contentTop()) / Metrics.lineHeight;
            if (row >= 0 && row < this.entries.size()) {
                this.cursor = row;
                this.updateCenterCommand();
                if (this.centerCommand != null) {
                    this.centerCommand.execute();
                }
            }
        }
    }

    public void paint(Graphics g) {
        Game.background.paint(g);
        int titleY = Game.topBarHeight + 4;
        if (this.viewed != null) {
            Game.titleFont.drawString(g, this.viewed.nick, Game.centerX, titleY, 2);
        }
        Game.font.drawString(g, "<", 8, titleY, 0);
        Game.font.drawString(g, ">", Game.screenWidth - 8 - Game.font.stringWidth(">"), titleY, 0);

        int left = Game.centerX - Menu.width / 2;
        int top = this.contentTop();
        g.translate(left, top);
        if (this.page == PAGE_DETAIL && this.detail != null) {
            this.detail.drawLabel(g, 0, 0);
        } else if (this.page == PAGE_STATS && this.statPanel != null) {
            this.statPanel.drawLabel(g, 0, 0);
        } else if (this.page == PAGE_TRADES) {
            this.paintTrades(g);
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        super.paint(g);
    }

    /** One row per trade: the selected one marked, the cursor row on a bar. */
    private void paintTrades(Graphics g) {
        int rowHeight = Metrics.lineHeight;
        synchronized (this.entries) {
            for (int i = 0; i < this.entries.size(); i++) {
                Entry entry = (Entry) this.entries.elementAt(i);
                int y = i * rowHeight;
                if (i == this.cursor) {
                    g.setColor(CURSOR_COLOR);
                    g.fillRect(0, y, Menu.width, rowHeight);
                }
                String text = entry.getName();
                if (entry.kind == Entry.OFFER) {
                    text = text + "  " + Game.formatCost(entry.amount, 0, false);
                } else {
                    text = text + "  x" + entry.amount;
                }
                Player partner = this.findPlayer(entry.playerId);
                if (partner != null) {
                    text = partner.nick + ": " + text;
                }
                if (entry == this.selected) {
                    Game.highlightFont.drawString(g, "> " + text, 2, y, 0);
                } else {
                    Game.textFont.drawString(g, text, 2, y, 0);
                }
            }
            ExchangeManager.getInstance().paint(g, (this.entries.size() + 1) * rowHeight);
        }
    }

    /** Opens the viewed player's items in the menu grid. */
    private void showItems() {
        if (this.viewed == null) {
            return;
        }
        Vector items = this.viewed.items;
        Vector cells = new Vector();
        for (int i = 0; i < items.size(); i++) {
            InventoryItem unit = (InventoryItem) items.elementAt(i);
            String label = itemName(unit.typeId);
            Action action;
            if (this.selected != null) {
                int direction = this.selected.kind == Entry.REQUEST ? ACTION_GIVE : ACTION_TAKE;
                action = new ItemQuestionAction(this, unit, this.viewed.id, direction, this.selected.id);
            } else {
                MenuCommand apply = new InventoryCell(this, label, new ItemQuestionAction(this, unit, this.viewed.id, ACTION_APPLY, 0), unit, 0, 0);
                action = new ItemOptionsAction(this, apply);
            }
            cells.addElement(new InventoryCell(this, label, action, unit, i, 0));
        }
        if (cells.size() > 0) {
            Game.menu.show(cells, 0);
        }
    }

    private void view(Player player) {
        this.viewed = player;
        String info = player.nick + " " + Game.describeTile(player.tileX, player.tileY, false);
        this.detail = new PlayerDetail(null, new DetailAction(), player, GameWorld.companionOf(player), new ScrollText(info));
        this.statPanel = this.isOwn() ? new StatPanel(this, null, new StatPanelAction(this), GameMidlet.stats) : null;
        if (this.page == PAGE_STATS && this.statPanel == null) {
            this.page = PAGE_DETAIL;
        }
    }

    private boolean isOwn() {
        return this.viewed != null && GameMidlet.player != null && this.viewed.id == GameMidlet.player.id;
    }

    /** Steps to the next page that has content: the stat page only for the own player. */
    private void turnPage(int step) {
        do {
            this.page = (this.page + step + PAGE_COUNT) % PAGE_COUNT;
        } while (this.page == PAGE_STATS && this.statPanel == null);
        this.updateCenterCommand();
    }

    private void moveCursor(int step) {
        if (this.page != PAGE_TRADES || this.entries.size() == 0) {
            return;
        }
        this.cursor = (this.cursor + step + this.entries.size()) % this.entries.size();
        this.updateCenterCommand();
    }

    /** On the trades page fire selects the trade under the cursor; on another player's page it chats. */
    private void updateCenterCommand() {
        int count = this.entries.size();
        if (this.cursor >= count) {
            this.cursor = count > 0 ? count - 1 : 0;
        }
        MenuCommand command = null;
        synchronized (this.entries) {
            if (this.page == PAGE_TRADES && this.cursor < this.entries.size()) {
                Entry entry = (Entry) this.entries.elementAt(this.cursor);
                command = new MenuCommand(Strings.ok, new SelectEntryAction(this, entry));
            } else if (this.page == PAGE_DETAIL && this.viewed != null && !this.isOwn()) {
                command = new MenuCommand(Strings.chatWith.trim(), new ChatAction(this, this.viewed.id, this.viewed.nick));
            }
        }
        this.centerCommand = command;
    }

    private void putEntry(Entry entry) {
        Entry.put(this.entries, entry);
        if (this.selected != null && this.selected.id == entry.id) {
            this.selected = entry;
        }
        this.updateCenterCommand();
    }

    private Player findPlayer(int id) {
        synchronized (this.players) {
            for (int i = this.players.size() - 1; i >= 0; i--) {
                Player player = (Player) this.players.elementAt(i);
                if (player.id == id) {
                    return player;
                }
            }
        }
        return null;
    }

    private int contentTop() {
        return Game.topBarHeight + Metrics.fontHeight + 8;
    }

    private static String itemName(short typeId) {
        ItemType type = ItemTable.get(typeId);
        String name = type == null ? null : ItemTable.getName(type);
        return name == null ? String.valueOf(typeId) : name;
    }

    /** Main menu entry: opens the screen. */
    static final class Open implements Action {
        public void execute() {
            getInstance().onEnter();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("CharacterScreen");
        statFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        statFont = null;
    }
}
