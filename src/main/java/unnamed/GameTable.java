package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.Game;
import multime.MultiME;

/**
 * The card table: the state PacketHandler2 writes (turn, six card bytes per seat, results,
 * scores, level), the screen that shows it, and the drawing of single cards for Card and
 * PieceMotion (main.Game.pieceRenderer).
 * A card byte of -1 is an empty place, 0..51 a card shown face up, any other value a card shown
 * face down. The own hand is the row of Seat.seatId: left/right move the cursor, fire picks a
 * card, the left soft key plays the picked cards (none picked: pass) when it is our turn.
 */
public final class GameTable extends Screen {
    public static GameTable current;

    public static final int CARDS_PER_SEAT = 6;
    public static final int MIN_SEATS = 4;
    public static final byte EMPTY = -1;
    /** Card bytes below this are shown face up. */
    public static final int DECK_SIZE = 52;

    private static final int CMD_PLAY = 1;
    private static final int CMD_LEAVE = 2;
    private static final int KEY_LEFT = -3;
    private static final int KEY_RIGHT = -4;
    /** Frames between two polls (pollForStateChanges) while another seat plays. */
    private static final int POLL_FRAMES = 100;
    private static final String[] RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    private static final int FELT = 0x1E6B30;
    private static final int CARD_BACK = 0x1A3C8C;
    private static final int RED = 0xD01010;
    private static final int CURSOR = 0xFFD800;
    private static final int SHADOW = 0x0A2A12;

    /** Seat whose turn it is; -1 before the first turn. */
    public byte turn;
    public boolean active;
    /** Card bytes per seat. */
    public byte[][] slots;
    /** Points per seat (packet 51); null until sent. */
    public int[] scores;
    /** Seats in finishing order (packet 37); null while a round runs. */
    public byte[] result;
    /** Table level (packet 100); -1 until sent. */
    public byte level;
    /** The last transfer (packet 60) as text; null when none. */
    public String transferText;

    private Card[][] cards;
    private int cursor;
    private Screen previous;
    private PacketListener previousHandler;

    static {
        MultiME.classLoaded("GameTable");
    }

    public GameTable() {
        this.leftCommand = new MenuCommand(Strings.send, CMD_PLAY);
        this.rightCommand = new MenuCommand(Strings.back, CMD_LEAVE);
        this.reset();
    }

    /**
     * Sits down at a table: takes the seat, makes PacketHandler2 the connection's handler, shows
     * the table and asks the server for its state.
     */
    public static void open(byte tableId, byte seatId, String[] names) {
        Session.join(tableId, seatId, names);
        if (current == null) {
            current = new GameTable();
        }
        Game.pieceRenderer = current;
        current.reset();
        if (PacketHandler2.instance == null) {
            PacketHandler2.instance = new PacketHandler2();
        }
        SocketClient client = SocketClient.getInstance();
        if (client.handler != PacketHandler2.instance) {
            current.previousHandler = client.handler;
        }
        client.handler = PacketHandler2.instance;
        if (Game.currentScreen != current) {
            current.previous = Game.currentScreen;
        }
        current.active = true;
        current.onEnter();
        PacketWriter2.getInstance().requestUpdate();
    }

    /** Empties the table. */
    public void reset() {
        int seats = Session.players != null && Session.players.size() > MIN_SEATS ? Session.players.size() : MIN_SEATS;
        this.slots = new byte[seats][CARDS_PER_SEAT];
        this.cards = new Card[seats][CARDS_PER_SEAT];
        for (int i = 0; i < seats; i++) {
            for (int j = 0; j < CARDS_PER_SEAT; j++) {
                this.slots[i][j] = EMPTY;
            }
        }
        this.turn = -1;
        this.scores = null;
        this.result = null;
        this.level = -1;
        this.transferText = null;
        this.cursor = 0;
    }

    // ---- packets (PacketHandler2) ----

    public void onTurn(byte seat) {
        this.active = true;
        this.result = null;
    }

    public void onSlotsChanged(byte seat) {
        this.active = true;
        this.rebuildRow(seat);
    }

    public void onResult(byte[] order) {
        this.result = order;
    }

    public void onScores(int[] points) {
        this.scores = points;
    }

    public void onTransfer(byte from, byte to, int amount) {
        this.transferText = Session.nameAt(from) + " > " + Session.nameAt(to) + ": " + amount;
    }

    public void onSync() {
        this.active = true;
        for (int i = 0; i < this.slots.length; i++) {
            this.rebuildRow(i);
        }
    }

    /** The card now at slots[seat][to] came from column from of the same seat. */
    public void onMove(byte seat, byte from, byte to) {
        Card moving = null;
        if (from >= 0 && from < CARDS_PER_SEAT) {
            moving = this.cards[seat][from];
            this.cards[seat][from] = null;
            this.slots[seat][from] = EMPTY;
        }
        byte value = this.slots[seat][to];
        if (moving == null || moving.cardId != value) {
            Card fresh = this.newCard(value);
            if (moving != null) {
                fresh.currentX = moving.currentX;
                fresh.currentY = moving.currentY;
            } else if (from >= 0 && from < CARDS_PER_SEAT) {
                fresh.currentX = this.slotX(seat, from);
                fresh.currentY = this.slotY(seat);
            }
            moving = fresh;
        }
        moving.selected = false;
        this.cards[seat][to] = moving;
    }

    public void onLevel(byte value) {
        this.level = value;
    }

    /** Keeps the cards that did not change, deals new ones from the table's centre. */
    private void rebuildRow(int seat) {
        if (seat < 0 || seat >= this.slots.length) {
            return;
        }
        for (int col = 0; col < CARDS_PER_SEAT; col++) {
            byte value = this.slots[seat][col];
            Card card = this.cards[seat][col];
            if (value == EMPTY) {
                this.cards[seat][col] = null;
            } else if (card == null || card.cardId != value) {
                this.cards[seat][col] = this.newCard(value);
            }
        }
    }

    private Card newCard(byte value) {
        Card card = new Card(value);
        card.faceUp = value >= 0 && value < DECK_SIZE;
        card.currentX = (Game.screenWidth - cardWidth()) / 2;
        card.currentY = (Game.screenHeight - cardHeight()) / 2;
        return card;
    }

    // ---- screen ----

    public void update() {
        if (!this.active) {
            // 21 with -1 ended the table
            this.leave();
            return;
        }
        if (this.turn != this.ownSeat() && Game.tick % POLL_FRAMES == 0) {
            PacketWriter2.getInstance().pollForStateChanges();
        }
        super.update();
        Card[][] all = this.cards;
        for (int seat = 0; seat < all.length; seat++) {
            for (int col = 0; col < CARDS_PER_SEAT; col++) {
                Card card = all[seat][col];
                if (card != null) {
                    card.targetX = this.slotX(seat, col);
                    card.targetY = this.slotY(seat);
                    if (card.speed == 0) {
                        card.speed = GameUtil.distance(card.currentX, card.currentY, card.targetX, card.targetY);
                    }
                    card.stepTowardTarget();
                }
            }
        }
    }

    public void paint(Graphics g) {
        g.setColor(FELT);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        int own = this.ownSeat();
        Card[][] all = this.cards;
        for (int seat = 0; seat < all.length; seat++) {
            if (seat >= Session.players.size() && seat != own) {
                continue;
            }
            this.paintName(g, seat);
            for (int col = 0; col < CARDS_PER_SEAT; col++) {
                Card card = all[seat][col];
                if (card == null) {
                    continue;
                }
                if (seat == own && card.selected) {
                    this.drawShadow(g, card);
                } else {
                    this.drawPiece(g, card);
                }
                if (seat == own && col == this.cursor) {
                    this.drawFrame(g, card.currentX, card.currentY - (card.selected ? lift() : 0));
                }
            }
        }
        if (own >= 0 && own < all.length && all[own][this.cursor] == null) {
            // the cursor over an empty place
            this.drawFrame(g, this.slotX(own, this.cursor), this.slotY(own));
        }
        this.paintInfo(g);
        super.paint(g);
    }

    private boolean isSeat(int seat) {
        return seat >= 0 && seat < this.cards.length;
    }

    private void paintName(Graphics g, int seat) {
        String text = Session.nameAt(seat);
        if (this.scores != null && seat < this.scores.length) {
            text = text + " " + this.scores[seat];
        }
        int x = this.slotX(seat, 0);
        int y = this.nameY(seat);
        if (seat == this.turn) {
            int h = Metrics.lineHeight;
            g.setColor(CURSOR);
            g.fillTriangle(x - 7 * Metrics.scale, y + 1, x - 7 * Metrics.scale, y + h - 1, x - 2 * Metrics.scale, y + h / 2);
        }
        Game.font.drawString(g, text, x, y, 0);
    }

    /** Level, last transfer and the finishing order, between the other seats and the own hand. */
    private void paintInfo(Graphics g) {
        if (this.level >= 0) {
            String text = String.valueOf(this.level);
            Game.font.drawString(g, text, Game.screenWidth - 4 * Metrics.scale - Game.font.stringWidth(text), Game.topBarHeight + 2 * Metrics.scale, 0);
        }
        int lines = (this.transferText != null ? 1 : 0) + (this.result != null ? this.result.length : 0);
        int y = (Game.screenHeight - lines * Metrics.lineHeight) / 2;
        if (this.transferText != null) {
            Game.font.drawString(g, this.transferText, Game.screenWidth / 2, y, 2);
            y += Metrics.lineHeight;
        }
        if (this.result != null) {
            for (int i = 0; i < this.result.length; i++) {
                Game.font.drawString(g, (i + 1) + ". " + Session.nameAt(this.result[i]), Game.screenWidth / 2, y, 2);
                y += Metrics.lineHeight;
            }
        }
    }

    public void handleKey(int key) {
        int own = this.ownSeat();
        if (key == KEY_LEFT || key == '4') {
            this.cursor = (this.cursor + CARDS_PER_SEAT - 1) % CARDS_PER_SEAT;
        } else if (key == KEY_RIGHT || key == '6') {
            this.cursor = (this.cursor + 1) % CARDS_PER_SEAT;
        } else if (key == KEY_FIRE || key == '5') {
            if (this.isSeat(own) && this.cards[own][this.cursor] != null) {
                this.cards[own][this.cursor].selected = !this.cards[own][this.cursor].selected;
            }
        } else {
            super.handleKey(key);
        }
    }

    public void onCommand(int commandId, int param) {
        if (commandId == CMD_PLAY) {
            this.play();
        } else if (commandId == CMD_LEAVE) {
            PacketWriter2.getInstance().sendPingBool(false);
            this.leave();
        }
    }

    /** Sends the picked cards of the own hand (none: a pass) when it is our turn. */
    private void play() {
        int own = this.ownSeat();
        if (!this.isSeat(own) || this.turn != own) {
            return;
        }
        int[] picked = new int[CARDS_PER_SEAT];
        for (int col = 0; col < CARDS_PER_SEAT; col++) {
            Card card = this.cards[own][col];
            picked[col] = card != null && card.selected ? card.cardId : -1;
            if (card != null) {
                card.selected = false;
            }
        }
        PacketWriter2.getInstance().sendNonEmpty(picked);
    }

    /** Leaves the table: the previous handler and screen come back. */
    private void leave() {
        SocketClient.getInstance().handler = this.previousHandler;
        this.previousHandler = null;
        Session.leave();
        this.reset();
        this.active = false;
        Screen back = this.previous;
        this.previous = null;
        if (back != null && back != this) {
            back.onEnter();
        } else {
            MainScreen.instance.onEnter();
        }
    }

    /** A tap on a place of the own hand moves the cursor there and picks the card. */
    public void release() {
        int own = this.ownSeat();
        int x = Game.pointerX - this.slotX(own, 0);
        int step = this.slotX(own, 1) - this.slotX(own, 0);
        int y = Game.pointerY - this.slotY(own) + lift();
        if (this.isSeat(own) && x >= 0 && x / step < CARDS_PER_SEAT && x % step < cardWidth() && y >= 0
                && y < cardHeight() + lift()) {
            this.cursor = x / step;
            this.handleKey(KEY_FIRE);
        }
    }

    /** The types PacketHandler2 reads; Listener passes the others to the farm's PacketHandler. */
    public static boolean reads(int type) {
        return type == 20 || type == 21 || type == 37 || type == 49 || type == 51 || type == 60 || type == 62
                || type == 65 || type == 100;
    }

    /**
     * The main menu's Table entry. Sitting is request 16 with true (PacketWriter2.sendPingBool;
     * its header is -1, -1 as there is no seat yet), leaving is 16 with false under the table's
     * header. The answer is 49, the table packet PacketHandler2 leaves unread: the header bytes
     * name the table and the seat, then b:count and u:name per seat in seat order. Other packets
     * go on to the handler that had them.
     */
    static final class Sit implements Action, PacketListener {
        private PacketListener before;

        public void execute() {
            // the menu closes, so that leaving the table comes back to the main screen
            MainScreen.instance.onEnter();
            this.before = SocketClient.getInstance().handler;
            SocketClient.getInstance().handler = this;
            PacketWriter2.getInstance().sendPingBool(true);
        }

        public void handlePacket(Packet packet) {
            if (packet.type != 49) {
                (this.before != null ? this.before : SocketClient.farmHandler()).handlePacket(packet);
                return;
            }
            SocketClient.getInstance().handler = this.before;
            try {
                DataInputStream in = packet.getInput();
                byte tableId = in.readByte();
                byte seatId = in.readByte();
                String[] names = new String[in.readByte()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = in.readUTF();
                }
                open(tableId, seatId, names);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // ---- layout ----

    private int ownSeat() {
        return Seat.seatId;
    }

    /** 0 for the own seat, then the others in seat order after it. */
    private int relativeSeat(int seat) {
        int count = Session.players.size() > 0 ? Session.players.size() : this.cards.length;
        int own = this.ownSeat();
        if (own < 0 || own >= count) {
            return seat + 1;
        }
        return (seat - own + count) % count;
    }

    private int slotX(int seat, int col) {
        int w = cardWidth();
        int step;
        if (this.relativeSeat(seat) == 0) {
            step = w + 4 * Metrics.scale;
            return (Game.screenWidth - (CARDS_PER_SEAT * step - 4 * Metrics.scale)) / 2 + col * step;
        }
        step = w / 2 + Metrics.scale;
        return (Game.screenWidth - ((CARDS_PER_SEAT - 1) * step + w)) / 2 + col * step;
    }

    private int slotY(int seat) {
        int rel = this.relativeSeat(seat);
        if (rel == 0) {
            return Game.screenHeight - Game.bottomBarHeight - cardHeight() - 4 * Metrics.scale;
        }
        return Game.topBarHeight + 2 * Metrics.scale + (rel - 1) * (cardHeight() + Metrics.lineHeight + 4 * Metrics.scale)
                + Metrics.lineHeight;
    }

    private int nameY(int seat) {
        if (this.relativeSeat(seat) == 0) {
            return this.slotY(seat) - lift() - Metrics.lineHeight - Metrics.scale;
        }
        return this.slotY(seat) - Metrics.lineHeight;
    }

    private static int cardWidth() {
        return 20 * Metrics.scale;
    }

    private static int cardHeight() {
        return 28 * Metrics.scale;
    }

    /** How far a picked card is raised. */
    private static int lift() {
        return 6 * Metrics.scale;
    }

    // ---- drawing single cards (Game.pieceRenderer): Card and PieceMotion ----

    /** The card at its place, face or back by its own flag. */
    public void drawPiece(Graphics g, Card card) {
        this.drawCard(g, card.currentX, card.currentY, card.rank, card.suit, card.color, card.faceUp);
    }

    /** The card with the cursor frame around it. */
    public void drawHighlight(Graphics g, Card card) {
        this.drawPiece(g, card);
        this.drawFrame(g, card.currentX, card.currentY);
    }

    /** The card picked: raised, with its shadow at its place. */
    public void drawShadow(Graphics g, Card card) {
        this.drawLifted(g, card.currentX, card.currentY, card.rank, card.suit, card.color, card.faceUp);
    }

    /** The card with its face shown when faceUp is true and its back otherwise. */
    public void drawPieceWith(Graphics g, Card card, boolean faceUp) {
        this.drawCard(g, card.currentX, card.currentY, card.rank, card.suit, card.color, faceUp);
    }

    /** PieceMotion: position (startX, startY), rank row, suit col, colour zone, face up when active. */
    public void drawPiece(Graphics g, PieceMotion piece) {
        this.drawCard(g, piece.startX, piece.startY, piece.row, piece.col, piece.zone, piece.active);
    }

    public void drawHighlight(Graphics g, PieceMotion piece) {
        this.drawPiece(g, piece);
        this.drawFrame(g, piece.startX, piece.startY);
    }

    public void drawShadow(Graphics g, PieceMotion piece) {
        this.drawLifted(g, piece.startX, piece.startY, piece.row, piece.col, piece.zone, piece.active);
    }

    public void drawPieceWith(Graphics g, PieceMotion piece, boolean faceUp) {
        this.drawCard(g, piece.startX, piece.startY, piece.row, piece.col, piece.zone, faceUp);
    }

    private void drawLifted(Graphics g, int x, int y, int rank, int suit, int color, boolean faceUp) {
        g.setColor(SHADOW);
        g.fillRoundRect(x + 2 * Metrics.scale, y, cardWidth(), cardHeight(), 4, 4);
        this.drawCard(g, x, y - lift(), rank, suit, color, faceUp);
    }

    private void drawFrame(Graphics g, int x, int y) {
        g.setColor(CURSOR);
        g.drawRect(x - 1, y - 1, cardWidth() + 1, cardHeight() + 1);
        g.drawRect(x - 2, y - 2, cardWidth() + 3, cardHeight() + 3);
    }

    private void drawCard(Graphics g, int x, int y, int rank, int suit, int color, boolean faceUp) {
        int w = cardWidth();
        int h = cardHeight();
        if (!faceUp || rank < 0 || rank >= RANKS.length) {
            g.setColor(CARD_BACK);
            g.fillRoundRect(x, y, w, h, 4, 4);
            g.setColor(0xFFFFFF);
            g.drawRoundRect(x, y, w - 1, h - 1, 4, 4);
            g.drawRect(x + 2 * Metrics.scale, y + 2 * Metrics.scale, w - 1 - 4 * Metrics.scale, h - 1 - 4 * Metrics.scale);
            return;
        }
        g.setColor(0xFFFFFF);
        g.fillRoundRect(x, y, w, h, 4, 4);
        g.setColor(0x000000);
        g.drawRoundRect(x, y, w - 1, h - 1, 4, 4);
        g.setColor(color == 1 ? RED : 0x000000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(RANKS[rank], x + 2 * Metrics.scale, y + Metrics.scale, Graphics.TOP | Graphics.LEFT);
        drawSuit(g, suit, x + w / 2, y + h - 8 * Metrics.scale, 2 * Metrics.scale);
    }

    /** Suit 0 clubs, 1 spades, 2 diamonds, 3 hearts, around (cx, cy); r is the lobe radius. */
    private static void drawSuit(Graphics g, int suit, int cx, int cy, int r) {
        switch (suit) {
            case 0:
                g.fillArc(cx - r, cy - 2 * r, 2 * r, 2 * r, 0, 360);
                g.fillArc(cx - 2 * r, cy - r / 2, 2 * r, 2 * r, 0, 360);
                g.fillArc(cx, cy - r / 2, 2 * r, 2 * r, 0, 360);
                g.fillTriangle(cx, cy, cx - r, cy + 2 * r, cx + r, cy + 2 * r);
                break;
            case 1:
                g.fillTriangle(cx, cy - 2 * r, cx - 2 * r, cy + r / 2, cx + 2 * r, cy + r / 2);
                g.fillArc(cx - 2 * r, cy - r / 2, 2 * r, 2 * r, 0, 360);
                g.fillArc(cx, cy - r / 2, 2 * r, 2 * r, 0, 360);
                g.fillTriangle(cx, cy, cx - r, cy + 2 * r, cx + r, cy + 2 * r);
                break;
            case 2:
                g.fillTriangle(cx, cy - 2 * r, cx - 3 * r / 2, cy, cx + 3 * r / 2, cy);
                g.fillTriangle(cx, cy + 2 * r, cx - 3 * r / 2, cy, cx + 3 * r / 2, cy);
                break;
            default:
                g.fillArc(cx - 2 * r, cy - 3 * r / 2, 2 * r, 2 * r, 0, 360);
                g.fillArc(cx, cy - 3 * r / 2, 2 * r, 2 * r, 0, 360);
                g.fillTriangle(cx - 2 * r, cy - r / 2, cx + 2 * r, cy - r / 2, cx, cy + 2 * r);
                break;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("GameTable");
    }

    public static void staticSuperCleaningRoutine() {
        current = null;
    }
}
