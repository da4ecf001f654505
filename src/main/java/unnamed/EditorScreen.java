package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * The map editor: a cursor over the map's cells (CELL map pixels each). Fire opens the editor
 * menu for the cell: move or remove the object there, spawn an object of a catalogue type, pick a
 * tile for the cell, or edit the entry texts. While an object is moved, fire drops it on the
 * cursor's cell and cancel puts it back. A tap on a cell moves the cursor there, a tap on the
 * cursor's cell acts as fire.
 */
public final class EditorScreen extends Screen {
    /** Map pixels per editor cell. */
    public static final int CELL = 24;
    /** Number of entry texts (EditorPanel edits them). */
    public static final int ENTRY_COUNT = 2;
    /** The editor's mode while an object is moved; -1 is no mode. */
    public static final int MODE_MOVE = 1;

    private static final int CMD_BACK = 1;
    private static final int CMD_FIRE = 2;
    private static final int CMD_MOVE = 3;
    private static final int CMD_REMOVE = 4;
    private static final int CMD_SPAWN = 5;
    private static final int CMD_TILES = 6;
    private static final int CMD_ENTRY = 7;
    /** The command TileButton carries, with the tile as its parameter. */
    static final int CMD_TILE = 17;
    private static final int MESSAGE_FRAMES = 40;

    private static final String MOVE_LABEL = "Move";
    private static final String REMOVE_LABEL = "Remove";
    private static final String SPAWN_LABEL = "Spawn";
    private static final String TILES_LABEL = "Tiles";
    private static final String ENTRY_LABEL = "Entry text";

    /** An object is being moved. */
    public static boolean moving;
    /** The cursor shows where the moved object will be placed. */
    public static boolean placing;

    /** Index in ObjectManager of the object being moved, or -1. */
    public int selectedIndex = -1;
    /** The entry texts. */
    final String[] entries = new String[ENTRY_COUNT];

    private int cursorX;
    private int cursorY;
    private int mode = -1;
    private Level held;
    private String message;
    private int messageFrames;
    private Screen previous;
    private int viewX;
    private int viewY;
    private static EditorScreen instance;

    static {
        MultiME.classLoaded("EditorScreen");
    }

    public EditorScreen() {
        for (int i = 0; i < ENTRY_COUNT; i++) {
            this.entries[i] = "";
        }
        this.updateCommands();
    }

    /** Shows the editor in place of the current screen; back returns to that screen. */
    public void open() {
        if (Game.currentScreen != this) {
            this.previous = Game.currentScreen;
        }
        // the objects already on the map are the editor's too
        for (int i = 0; i < GameWorld.objects.size(); i++) {
            Level unit = (Level) GameWorld.objects.elementAt(i);
            if (!ObjectManager.getInstance().objects.contains(unit)) {
                ObjectManager.getInstance().addObject(unit);
            }
        }
        this.onEnter();
    }

    /** The Controls entry: opens the editor over the map. */
    static final class OpenAction implements Action {
        public void execute() {
            if (instance == null) {
                instance = new EditorScreen();
            }
            instance.open();
        }
    }

    static int getCursorX(EditorScreen game) {
        return game.cursorX;
    }

    static int getCursorY(EditorScreen game) {
        return game.cursorY;
    }

    /** Moves the cursor to the column, kept inside the map when its size is known. */
    static void setCursorX(EditorScreen game, int x) {
        game.cursorX = clamp(x, GameWorld.columns);
    }

    /** Moves the cursor to the row, kept inside the map when its size is known. */
    static void setCursorY(EditorScreen game, int y) {
        game.cursorY = clamp(y, GameWorld.rows);
    }

    private static int clamp(int value, int size) {
        if (size > 0 && value >= size) {
            value = size - 1;
        }
        return value < 0 ? 0 : value;
    }

    /** The object picked for moving, or null. */
    static Selection getSelection(EditorScreen game) {
        return Selection.current;
    }

    /** A type the catalogue does not know cannot be moved. */
    static boolean isBlocked(EditorScreen game, ItemType type) {
        return type == null;
    }

    static void setMode(EditorScreen game, int mode) {
        game.mode = mode;
        if (mode != MODE_MOVE) {
            game.held = null;
        }
        game.updateCommands();
    }

    /** Puts the object back in the world's drawing order: by layer, then from the top down. */
    static void refresh(Level unit) {
        Vector objects = GameWorld.objects;
        if (!objects.removeElement(unit)) {
            return;
        }
        int i = 0;
        while (i < objects.size()) {
            Level other = (Level) objects.elementAt(i);
            if (other.layer > unit.layer || (other.layer == unit.layer && other.posY > unit.posY)) {
                break;
            }
            i++;
        }
        objects.insertElementAt(unit, i);
    }

    /** True when another placed object stands on the object's cell. */
    static boolean overlaps(EditorScreen game, Level unit) {
        Vector objects = ObjectManager.getInstance().objects;
        for (int i = 0; i < objects.size(); i++) {
            Level other = (Level) objects.elementAt(i);
            if (other != unit && other.x == unit.x && other.y == unit.y) {
                return true;
            }
        }
        return false;
    }

    static void closeMenu(EditorScreen game) {
        Game.closeMenu();
        game.updateCommands();
    }

    /** Cancels the move: the object stays where it was. */
    static void release(EditorScreen game) {
        moving = false;
        placing = false;
        Selection.clear();
        game.selectedIndex = -1;
        setMode(game, -1);
        closeMenu(game);
    }

    /** Shows the text over the map for a while. */
    static void showMessage(EditorScreen game, String text) {
        game.message = text;
        game.messageFrames = MESSAGE_FRAMES;
    }

    static void setEntry(EditorScreen game, int index, String text) {
        if (index >= 0 && index < ENTRY_COUNT) {
            game.entries[index] = text;
        }
    }

    private void updateCommands() {
        this.leftCommand = new MenuCommand(Strings.back, CMD_BACK);
        if (moving) {
            this.centerCommand = new MenuCommand(Strings.ok, CMD_FIRE);
            this.rightCommand = new MenuCommand(Strings.cancel, new ReleaseAction(this));
        } else {
            this.centerCommand = new MenuCommand(Strings.options, CMD_FIRE);
            this.rightCommand = null;
        }
    }

    public void onCommand(int commandId, int param) {
        Level unit = ObjectManager.getInstance().objectAt(this.cursorX, this.cursorY);
        switch (commandId) {
            case CMD_BACK:
                if (moving) {
                    release(this);
                }
                if (this.previous != null) {
                    this.previous.onEnter();
                }
                break;
            case CMD_FIRE:
                this.fire();
                break;
            case CMD_MOVE:
                if (unit != null) {
                    this.selectedIndex = ObjectManager.getInstance().objects.indexOf(unit);
                    Selection.select(this.selectedIndex, unit.x, unit.y);
                    this.held = unit;
                    moving = true;
                    placing = true;
                    setMode(this, MODE_MOVE);
                }
                break;
            case CMD_REMOVE:
                if (unit != null) {
                    Game.showQuestion(Strings.confirmQuestion, new RemoveAction(this, unit));
                }
                break;
            case CMD_SPAWN:
                this.showSpawnMenu();
                break;
            case CMD_TILES:
                this.showTileMenu();
                break;
            case CMD_ENTRY:
                new EditorPanel(this).open();
                break;
            case CMD_TILE:
                if (MapData.layer != null) {
                    MapData.layer[this.cursorY * MapData.width + this.cursorX] = (byte) param;
                }
                Navigator.getInstance().place(this.cursorX, this.cursorY, param & 0xff);
                break;
            default:
                break;
        }
        Game.refresh();
    }

    /** Drops the moved object on the cursor's cell, or opens the menu for the cell. */
    private void fire() {
        if (moving) {
            if (this.held == null || Selection.current == null) {
                release(this);
            } else {
                new MoveAction2(this, this.held).execute();
            }
            return;
        }
        Vector items = new Vector();
        if (ObjectManager.getInstance().objectAt(this.cursorX, this.cursorY) != null) {
            items.addElement(new MenuCommand(MOVE_LABEL, CMD_MOVE));
            items.addElement(new MenuCommand(REMOVE_LABEL, CMD_REMOVE));
        }
        items.addElement(new MenuCommand(SPAWN_LABEL, CMD_SPAWN));
        if (GameWorld.tileSheet != null) {
            items.addElement(new MenuCommand(TILES_LABEL, CMD_TILES));
        }
        items.addElement(new MenuCommand(ENTRY_LABEL, CMD_ENTRY));
        Game.menu.show(items, 0);
    }

    /** One entry per catalogue type, in id order; each spawns that type on the cursor's cell. */
    private void showSpawnMenu() {
        Vector types = new Vector();
        for (Enumeration e = ItemTable.items.elements(); e.hasMoreElements();) {
            ItemType type = (ItemType) e.nextElement();
            int i = types.size();
            while (i > 0 && ((ItemType) types.elementAt(i - 1)).id > type.id) {
                i--;
            }
            types.insertElementAt(type, i);
        }
        if (types.size() == 0) {
            return;
        }
        Vector items = new Vector();
        for (int i = 0; i < types.size(); i++) {
            ItemType type = (ItemType) types.elementAt(i);
            String name = ItemTable.getName(type);
            if (name == null) {
                name = "#" + type.id;
            }
            items.addElement(new LabelItem(this, name, new SpawnAction(this, type, name), type, Menu.itemSize, name,
                    "#" + type.id));
        }
        Game.menu.show(items, 0);
    }

    /** One entry per frame of the tile sheet; each sets the cursor's cell to that tile. */
    private void showTileMenu() {
        FrameStrip sheet = GameWorld.tileSheet;
        if (sheet == null) {
            return;
        }
        Vector items = new Vector();
        for (int i = 0; i < sheet.frameCount; i++) {
            items.addElement(new TileButton(this, "#" + i, i, i, i));
        }
        Game.menu.show(items, 0);
    }

    public void handleKey(int key) {
        if (key == -1 || key == '2') {
            setCursorY(this, this.cursorY - 1);
        } else if (key == -2 || key == '8') {
            setCursorY(this, this.cursorY + 1);
        } else if (key == -3 || key == '4') {
            setCursorX(this, this.cursorX - 1);
        } else if (key == -4 || key == '6') {
            setCursorX(this, this.cursorX + 1);
        } else if (key == KEY_FIRE || key == '5') {
            this.fire();
        } else {
            super.handleKey(key);
        }
        Game.refresh();
    }

    /** A tap moves the cursor to the cell, or acts as fire on the cursor's cell. */
    public void release() {
        int px = Game.pointerX;
        int py = Game.pointerY;
        if (py < Game.topBarHeight || py >= Game.screenHeight - Game.bottomBarHeight) {
            return;
        }
        int column = (px + this.viewX) / CELL;
        int row = (py - Game.topBarHeight + this.viewY) / CELL;
        if (column == this.cursorX && row == this.cursorY) {
            this.fire();
        } else {
            setCursorX(this, column);
            setCursorY(this, row);
        }
    }

    public void update() {
        super.update();
        if (this.messageFrames > 0 && --this.messageFrames == 0) {
            this.message = null;
        }
        // Keeps the map position of every placed object on its editor cell.
        ObjectManager objects = ObjectManager.getInstance();
        for (int i = 0; i < objects.objects.size(); i++) {
            Level unit = (Level) objects.objects.elementAt(i);
            if (unit.posX != unit.x * CELL || unit.posY != unit.y * CELL) {
                objects.place(unit, unit.x, unit.y);
            }
        }
    }

    public void paint(Graphics g) {
        Game.paintBackground(g);
        int top = Game.topBarHeight;
        int height = Game.screenHeight - Game.bottomBarHeight - top;
        this.viewX = Math.max(0, this.cursorX * CELL + CELL / 2 - Game.screenWidth / 2);
        this.viewY = Math.max(0, this.cursorY * CELL + CELL / 2 - height / 2);
        int firstColumn = this.viewX / CELL;
        int firstRow = this.viewY / CELL;
        g.setClip(0, top, Game.screenWidth, height);
        FrameStrip sheet = GameWorld.tileSheet;
        g.setColor(0x2E4A22);
        for (int row = firstRow; (row - firstRow - 1) * CELL < height; row++) {
            for (int column = firstColumn; (column - firstColumn - 1) * CELL < Game.screenWidth; column++) {
                int x = column * CELL - this.viewX;
                int y = top + row * CELL - this.viewY;
                int tile = GameWorld.tileAt(column * CELL, row * CELL);
                if (sheet != null && tile >= 0) {
                    sheet.drawFrame(tile, x, y, 0, Graphics.TOP | Graphics.LEFT, g);
                }
                g.drawRect(x, y, CELL - 1, CELL - 1);
            }
        }
        Vector objects = ObjectManager.getInstance().objects;
        for (int i = 0; i < objects.size(); i++) {
            Level unit = (Level) objects.elementAt(i);
            int x = unit.x * CELL - this.viewX + CELL / 2;
            int y = top + unit.y * CELL - this.viewY + CELL / 2;
            ItemInfo type = ItemTable.get(unit.typeId);
            if (type != null) {
                type.paint(g, x, y, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                g.setColor(0xC0C0C0);
                g.fillRect(x - 4, y - 4, 8, 8);
            }
            if (unit == this.held) {
                g.setColor(0xFF8000);
                g.drawRect(x - CELL / 2 + 1, y - CELL / 2 + 1, CELL - 3, CELL - 3);
            }
        }
        g.setColor(placing ? 0xFF8000 : 0xFFFF00);
        int cx = this.cursorX * CELL - this.viewX;
        int cy = top + this.cursorY * CELL - this.viewY;
        g.drawRect(cx, cy, CELL - 1, CELL - 1);
        g.drawRect(cx + 1, cy + 1, CELL - 3, CELL - 3);
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        Game.font.drawString(g, Game.describeTile(this.cursorX, this.cursorY, false), Game.centerX, 2, 2);
        if (this.message != null) {
            Game.font.drawString(g, this.message, Game.centerX, top + 2, 2);
        }
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("EditorScreen");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        moving = false;
        placing = false;
    }
}
