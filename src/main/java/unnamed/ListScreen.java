package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * A full-screen list of entries under a title, one selected. Up and down move the selection,
 * fire or a tap picks it: an entry with options opens them in the menu (Game.list is then this
 * list, and each option sends the selected entry with its value, see ListOptionAction); otherwise the entry's
 * own command runs. Back returns to the screen the list was opened from.
 */
public class ListScreen extends Screen {
    public static final int CMD_BACK = 2;

    public String title;
    protected final Vector entries = new Vector();
    private final Vector options = new Vector();
    protected int selected;
    private Screen previous;
    private int listTop;
    private int firstShown;

    static {
        MultiME.classLoaded("ListScreen");
    }

    public ListScreen() {
        this.leftCommand = new MenuCommand(Strings.back, CMD_BACK);
    }

    /** An entry that, when picked, opens the options (or does nothing without options). */
    public void addEntry(String label) {
        this.entries.addElement(new MenuCommand(label, null));
    }

    /** An entry that runs the command when picked. */
    public void addEntry(MenuCommand command) {
        this.entries.addElement(command);
    }

    /** An option offered for the selected entry: it sends the entry with the value. */
    public void addOption(String label, int value) {
        this.options.addElement(new MenuCommand(label, new ListOptionAction(this, value)));
    }

    public void clear() {
        this.entries.removeAllElements();
        this.options.removeAllElements();
        this.selected = 0;
    }

    /** Index of the selected entry, or -1 when the list is empty. */
    public int getSelected() {
        return this.entries.size() == 0 ? -1 : this.selected;
    }

    /** Shows the list in place of the current screen. */
    public void open(String title) {
        this.title = title;
        if (Game.currentScreen != this) {
            this.previous = Game.currentScreen;
        }
        this.onEnter();
    }

    /** Returns to the screen the list was opened from. */
    public void goBack() {
        if (this.previous != null) {
            this.previous.onEnter();
            this.previous = null;
        }
    }

    public void onCommand(int commandId, int param) {
        if (commandId == CMD_BACK) {
            this.goBack();
        }
    }

    /** Picks the selected entry. */
    protected void activate() {
        if (this.entries.size() == 0) {
            return;
        }
        MenuCommand entry = (MenuCommand) this.entries.elementAt(this.selected);
        if (entry.action == null && entry.commandId == 0) {
            if (this.options.size() > 0) {
                Game.list = this;
                Game.menu.show(this.options, 0);
            }
        } else {
            entry.execute();
        }
    }

    public void handleKey(int key) {
        int count = this.entries.size();
        if ((key == -1 || key == '2') && count > 0) {
            this.selected = (this.selected + count - 1) % count;
        } else if ((key == -2 || key == '8') && count > 0) {
            this.selected = (this.selected + 1) % count;
        } else if (key == KEY_FIRE || key == '5') {
            this.activate();
        } else {
            super.handleKey(key);
        }
        Game.refresh();
    }

    /** A tap on an entry selects and picks it. */
    public void release() {
        int row = (Game.pointerY - this.listTop) / rowHeight() + this.firstShown;
        if (Game.pointerY >= this.listTop && row < this.entries.size()
                && Game.pointerY < Game.screenHeight - Game.bottomBarHeight) {
            this.selected = row;
            this.activate();
        }
    }

    private static int rowHeight() {
        return Metrics.lineHeight + 4;
    }

    public void paint(Graphics g) {
        Game.paintBackground(g);
        int y = Game.topBarHeight;
        if (this.title != null) {
            Game.titleFont.drawString(g, this.title, Game.centerX, y, 2);
            y += Metrics.lineHeight << 1;
        }
        this.listTop = y;
        int rows = (Game.screenHeight - Game.bottomBarHeight - y) / rowHeight();
        if (rows < 1) {
            rows = 1;
        }
        this.firstShown = this.selected >= rows ? this.selected - rows + 1 : 0;
        for (int i = this.firstShown; i < this.entries.size() && i < this.firstShown + rows; i++) {
            if (i == this.selected) {
                g.setColor(0x3C6428);
                g.fillRect(4, y, Game.screenWidth - 8, rowHeight());
            }
            ((MenuCommand) this.entries.elementAt(i)).drawLabel(g, Game.centerX, y + 2);
            y += rowHeight();
        }
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ListScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
