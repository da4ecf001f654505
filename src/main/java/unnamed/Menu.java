package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * The popup menu, one instance (Game.menu): a panel above the soft bar with a grid of
 * MenuCommands and info lines under it. Plain MenuCommands form a list of text rows; menus with
 * other entries are grids of itemSize cells. Selecting an entry clears the info lines and calls
 * its onSelect, which may add lines (in grids the label shows when it adds none). Keys move the
 * selection and fire runs it; on touch the first tap selects a cell and a tap on the selected
 * cell runs it. The menu closes before an entry runs.
 */
public final class Menu extends Screen {
    public static boolean open;
    public static int selected;
    /** Side of a grid cell. */
    public static int itemSize;
    /** How far the panel's top lies below Hud.hudTop + Metrics.margin. */
    public static int topOffset;
    /** The area the menu covers: the screen width and the height above the soft bar. */
    public static int width;
    public static int height;

    private static Vector lines = new Vector();
    private static Menu instance;

    private Vector items;
    private boolean listMode;
    private int columns = 1;
    private int cellWidth;
    private int cellHeight;
    private int visibleRows;
    private int firstRow;
    private int shownLines;
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;
    private int gridX;
    private int gridY;
    /** Entry the current touch press began on, if it was already selected; else -1. */
    private int pressIndex = -1;

    static {
        MultiME.classLoaded("Menu");
        itemSize = 40 * Metrics.scale;
    }

    public static Menu getInstance() {
        if (instance == null) {
            instance = new Menu();
        }
        return instance;
    }

    private Menu() {
        this.leftCommand = new MenuCommand(Strings.back, new MenuAction(MenuAction.CLOSE));
        this.centerCommand = new MenuCommand(Strings.select, new MenuAction(MenuAction.RUN));
        measure();
    }

    /** Opens the menu with the given MenuCommands, selecting the entry at index. */
    public void show(Vector entries, int index) {
        this.items = entries;
        this.listMode = true;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.elementAt(i).getClass() != MenuCommand.class) {
                this.listMode = false;
            }
        }
        open = true;
        this.firstRow = 0;
        this.pressIndex = -1;
        this.select(index);
    }

    public void close() {
        open = false;
        this.items = null;
        this.pressIndex = -1;
        lines.removeAllElements();
    }

    /** Lays the menu out again and rebuilds the info lines of the selected entry. */
    public void refresh() {
        if (open && this.items != null) {
            this.select(selected);
        }
    }

    private void select(int index) {
        int count = this.items.size();
        if (index >= count) {
            index = count - 1;
        }
        if (index < 0) {
            index = 0;
        }
        selected = index;
        lines.removeAllElements();
        if (count > 0) {
            MenuCommand entry = (MenuCommand) this.items.elementAt(index);
            // an item entry offers its details page
            this.rightCommand = entry instanceof ItemButton2 || entry instanceof InventoryCell ? new MenuCommand(Strings.details, new MenuAction(MenuAction.DETAILS)) : null;
            entry.onSelect();
            // A grid cell may be too small for its label, so a label is shown as the info line when
            // the entry adds none.
            if (!this.listMode && lines.size() == 0 && entry.label != null) {
                addLine(entry.label);
            }
        }
        this.layout();
    }

    private static void measure() {
        width = Game.screenWidth;
        height = Game.softKeys != null && Game.softKeys[0] != null ? Game.softKeys[0].top : Game.screenHeight - Game.barHeight;
    }

    private void layout() {
        measure();
        int count = this.items.size();
        int margin = Metrics.margin;
        int padding = Metrics.padding;
        this.panelX = margin;
        this.panelWidth = width - (margin << 1);
        int inner = this.panelWidth - (padding << 1);
        if (this.listMode) {
            this.columns = 1;
            this.cellWidth = inner;
            this.cellHeight = Metrics.lineHeight + 4;
        } else {
            this.cellWidth = itemSize;
            this.cellHeight = itemSize;
            this.columns = Math.max(1, inner / itemSize);
        }
        int rows = (count + this.columns - 1) / this.columns;
        int available = height - Hud.hudTop - (margin << 1) - (padding << 1);
        // Grids keep room for two info lines so the panel does not jump between entries.
        int wanted = this.listMode ? lines.size() : Math.max(2, lines.size());
        int minGrid = rows > 0 ? this.cellHeight : 0;
        this.shownLines = Math.max(0, Math.min(wanted, (available - minGrid - padding) / Metrics.lineHeight));
        int infoHeight = this.shownLines > 0 ? padding + this.shownLines * Metrics.lineHeight : 0;
        this.visibleRows = Math.min(rows, Math.max(1, (available - infoHeight) / this.cellHeight));
        this.panelHeight = (padding << 1) + this.visibleRows * this.cellHeight + infoHeight;
        this.panelY = height - margin - this.panelHeight;
        topOffset = this.panelY - Hud.hudTop - margin;
        this.gridX = this.panelX + (this.panelWidth - this.columns * this.cellWidth) / 2;
        this.gridY = this.panelY + padding;
        // Scrolls so the selected row is visible.
        int row = selected / this.columns;
        if (row < this.firstRow) {
            this.firstRow = row;
        }
        if (row >= this.firstRow + this.visibleRows) {
            this.firstRow = row - this.visibleRows + 1;
        }
        if (this.firstRow > rows - this.visibleRows) {
            this.firstRow = Math.max(0, rows - this.visibleRows);
        }
    }

    public void paint(Graphics g) {
        if (!open || this.items == null) {
            return;
        }
        Game.paintShade(g);
        Hud frame = Game.panelFrame;
        frame.draw(g, this.panelX, this.panelY, this.panelWidth, this.panelHeight, 0);
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        int count = this.items.size();
        for (int r = 0; r < this.visibleRows; r++) {
            for (int c = 0; c < this.columns; c++) {
                int index = (this.firstRow + r) * this.columns + c;
                if (index >= count) {
                    break;
                }
                int x = this.gridX + c * this.cellWidth;
                int y = this.gridY + r * this.cellHeight;
                if (index == selected) {
                    frame.draw(g, x, y, this.cellWidth, this.cellHeight, 1);
                }
                g.clipRect(x, y, this.cellWidth, this.cellHeight);
                MenuCommand entry = (MenuCommand) this.items.elementAt(index);
                if (entry.getClass() == MenuCommand.class) {
                    // Plain entries draw their label centred at x with its top at y.
                    entry.drawLabel(g, x + this.cellWidth / 2, y + (this.cellHeight - Game.font.getHeight()) / 2);
                } else {
                    entry.drawLabel(g, x, y);
                }
                g.setClip(clipX, clipY, clipW, clipH);
            }
        }
        // Marks at the right edge when rows are hidden above or below.
        int markX = this.panelX + this.panelWidth - 8;
        g.setColor(0xffffff);
        if (this.firstRow > 0) {
            g.fillTriangle(markX, this.gridY, markX - 4, this.gridY + 5, markX + 4, this.gridY + 5);
        }
        if ((this.firstRow + this.visibleRows) * this.columns < count) {
            int bottom = this.gridY + this.visibleRows * this.cellHeight;
            g.fillTriangle(markX, bottom, markX - 4, bottom - 5, markX + 4, bottom - 5);
        }
        int lineY = this.gridY + this.visibleRows * this.cellHeight + Metrics.padding;
        for (int i = 0; i < this.shownLines && i < lines.size(); i++) {
            Game.textFont.drawString(g, (String) lines.elementAt(i), this.panelX + this.panelWidth / 2, lineY, 2);
            lineY += Metrics.lineHeight;
        }
        Game.softBar.paintFrame(g);
        Game.softBar.paint(g, this.leftCommand, this.rightCommand, this.centerCommand);
    }

    /** Touch: soft keys go to the soft bar; a press on a cell selects it. */
    public void update() {
        if (!open || this.items == null || Game.pointerState == 0) {
            return;
        }
        if (Game.pointerY >= height) {
            Game.softBar.update(this.leftCommand, this.rightCommand, this.centerCommand);
            return;
        }
        if (Game.pointerPressed) {
            Game.pointerPressed = false;
            int index = this.indexAt(Game.pointerX, Game.pointerY);
            this.pressIndex = index >= 0 && index == selected ? index : -1;
            if (index >= 0 && index != selected) {
                this.select(index);
            }
        }
    }

    /** Touch: releasing on the selected cell where the press began runs that entry. */
    public void release() {
        if (!open || this.items == null) {
            return;
        }
        int pressed = this.pressIndex;
        this.pressIndex = -1;
        int index = this.indexAt(Game.pointerX, Game.pointerY);
        if (index >= 0 && index == pressed) {
            this.run(index);
        }
    }

    /** Arrows (or 2, 4, 6, 8) move the selection, 5 runs it; soft keys and fire as in Screen. */
    public void handleKey(int key) {
        if (open && this.items != null) {
            switch (key) {
                case -1:
                case '2':
                    this.move(-this.columns);
                    return;
                case -2:
                case '8':
                    this.move(this.columns);
                    return;
                case -3:
                case '4':
                    this.move(-1);
                    return;
                case -4:
                case '6':
                    this.move(1);
                    return;
                case '5':
                    this.run(selected);
                    return;
                default:
                    break;
            }
        }
        super.handleKey(key);
    }

    private void move(int delta) {
        int target = selected + delta;
        if (target >= 0 && target < this.items.size()) {
            this.select(target);
        }
    }

    private int indexAt(int x, int y) {
        if (x < this.gridX || y < this.gridY || x >= this.gridX + this.columns * this.cellWidth
                || y >= this.gridY + this.visibleRows * this.cellHeight) {
            return -1;
        }
        int index = (this.firstRow + (y - this.gridY) / this.cellHeight) * this.columns + (x - this.gridX) / this.cellWidth;
        return index < this.items.size() ? index : -1;
    }

    private void run(int index) {
        if (this.items == null || index < 0 || index >= this.items.size()) {
            return;
        }
        MenuCommand entry = (MenuCommand) this.items.elementAt(index);
        this.close();
        entry.execute();
    }

    /** Adds an info line, wrapped to the panel width. */
    public static void addLine(String line) {
        int wrapWidth = width - (Metrics.margin << 1) - (Metrics.padding << 1);
        if (Game.textFont == null || wrapWidth <= 0) {
            lines.addElement(line);
            return;
        }
        String[] parts = Game.textFont.wrap(line, wrapWidth);
        for (int i = 0; i < parts.length; i++) {
            lines.addElement(parts[i]);
        }
    }

    public static void clear() {
        lines.removeAllElements();
    }

    /** Back closes the menu; Select runs the selected entry; Details shows the selected item's page. */
    private static final class MenuAction implements Action {
        static final int CLOSE = 0;
        static final int RUN = 1;
        static final int DETAILS = 2;
        private final int mode;

        MenuAction(int mode) {
            this.mode = mode;
        }

        public void execute() {
            Menu menu = getInstance();
            if (this.mode == RUN) {
                menu.run(selected);
            } else if (this.mode == DETAILS) {
                Object entry = menu.items.elementAt(selected);
                menu.close();
                if (entry instanceof InventoryCell) {
                    ((InventoryCell) entry).showDetails();
                } else {
                    ((ItemButton2) entry).showDetails();
                }
            } else {
                menu.close();
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Menu");
        itemSize = 40 * Metrics.scale;
        lines = new Vector();
    }

    public static void staticSuperCleaningRoutine() {
        open = false;
        selected = 0;
        itemSize = 0;
        topOffset = 0;
        width = 0;
        height = 0;
        lines = null;
        instance = null;
    }
}
