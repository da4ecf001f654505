package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * The chrome of the game, one instance (Game.softBar and Game.panelFrame hold it): the soft
 * command bar at the bottom, framed panels and filled bars, and the chat panel with its tab bar
 * (one tab per channel; the arrows at both ends of the bar switch tabs).
 */
public final class Hud {
    /** Tab state (setTabState) of a channel with unread lines; 0 is a plain tab. */
    static final int TAB_UNREAD = 4;

    private static final int PANEL_FILL = 0x1c2a44;
    private static final int PANEL_BORDER = 0x8aa0c8;
    private static final int SELECTED_FILL = 0x35557f;
    private static final int SELECTED_BORDER = 0xffd040;
    private static final int BAR_FILL = 0x101828;
    private static final int KEY_PRESSED_FILL = 0x35557f;
    private static final int UNREAD_COLOR = 0xffd040;
    private static final int TAB_COLOR = 0x60708c;
    private static final int ARROW_WIDTH = 24;

    /** Height of the top bar, as Game.topBarHeight gives it. */
    public static int hudTop;
    public static int tabBarHeight;

    private static Hud instance;

    /** Chat panel frame: top edge, size and side margin; the tab shown. */
    public int top;
    public int width;
    public int height;
    public int margin;
    public int selectedTab;

    private String title = "";
    private int[] tabStates = new int[0];
    /** Soft key held down (0 left, 1 right, 2 centre) or -1. */
    private int pressedKey = -1;

    static {
        MultiME.classLoaded("Hud");
        tabBarHeight = Metrics.lineHeight + 8;
    }

    public static Hud getInstance() {
        if (instance == null) {
            instance = new Hud();
        }
        return instance;
    }

    public Hud() {
        hudTop = Game.topBarHeight;
        this.margin = 10;
        this.top = 10;
        this.width = Game.screenWidth - (this.margin << 1);
    }

    /** Sizes the chat panel: width and height of the frame and the number of tabs. */
    public void layout(String title, int width, int height, int tabCount) {
        hudTop = Game.topBarHeight;
        this.title = title;
        this.width = width;
        this.height = height;
        this.margin = (Game.screenWidth - width) / 2;
        this.setTabCount(tabCount);
    }

    public void selectTab(String title, int index) {
        this.title = title;
        this.selectedTab = index;
    }

    public void setTabCount(int count) {
        int[] states = new int[count];
        System.arraycopy(this.tabStates, 0, states, 0, Math.min(count, this.tabStates.length));
        this.tabStates = states;
    }

    public void setTabState(int state, int index) {
        if (index >= 0 && index < this.tabStates.length) {
            this.tabStates[index] = state;
        }
    }

    /**
     * For a pointer press on the tab bar: -1 on the left arrow, 1 on the right arrow, otherwise 0.
     */
    public int pollTabChange() {
        int x = Game.pointerX;
        int y = Game.pointerY;
        if (this.tabStates.length < 2 || y < this.top || y >= this.top + tabBarHeight) {
            return 0;
        }
        if (x >= this.margin && x < this.margin + ARROW_WIDTH) {
            return -1;
        }
        if (x >= this.margin + this.width - ARROW_WIDTH && x < this.margin + this.width) {
            return 1;
        }
        return 0;
    }

    /** Draws the chat panel frame with its tab bar. */
    public void paint(Graphics g) {
        this.draw(g, this.margin, this.top, this.width, this.height, 0);
        drawBar(this.margin + 1, this.top + 1, this.width - 2, tabBarHeight - 1, BAR_FILL, g);
        g.setColor(PANEL_BORDER);
        g.drawLine(this.margin, this.top + tabBarHeight, this.margin + this.width - 1, this.top + tabBarHeight);
        int textY = this.top + 3;
        int count = this.tabStates.length;
        if (count > 1) {
            Game.font.drawString(g, "<", this.margin + ARROW_WIDTH / 2, textY, 2);
            Game.font.drawString(g, ">", this.margin + this.width - ARROW_WIDTH / 2, textY, 2);
        }
        Game.font.drawString(g, this.title, this.margin + this.width / 2, textY, 2);
        // One marker per tab along the bottom of the bar: the shown tab white, unread ones yellow.
        int size = 4;
        int x = this.margin + (this.width - count * (size + 3) + 3) / 2;
        int y = this.top + tabBarHeight - size - 2;
        for (int i = 0; i < count; i++) {
            int color = TAB_COLOR;
            if (i == this.selectedTab) {
                color = 0xffffff;
            } else if (this.tabStates[i] == TAB_UNREAD) {
                color = UNREAD_COLOR;
            }
            drawBar(x, y, size, size, color, g);
            x += size + 3;
        }
    }

    /** The soft command bar's background, from the top of the soft keys to the bottom. */
    public void paintFrame(Graphics g) {
        int barTop = Game.softKeys[0].top;
        drawBar(0, barTop, Game.screenWidth, Game.screenHeight - barTop, BAR_FILL, g);
        g.setColor(PANEL_BORDER);
        g.drawLine(0, barTop, Game.screenWidth - 1, barTop);
    }

    /** Labels of the soft commands in their keys (Game.softKeys 0 left, 1 right, 2 centre). */
    public void paint(Graphics g, MenuCommand left, MenuCommand right, MenuCommand center) {
        this.paintKey(g, 0, left);
        this.paintKey(g, 1, right);
        this.paintKey(g, 2, center);
    }

    private void paintKey(Graphics g, int index, MenuCommand command) {
        if (command == null || command.label == null || index >= Game.softKeys.length) {
            return;
        }
        Touch key = Game.softKeys[index];
        if (index == this.pressedKey) {
            drawBar(key.left + 1, key.top + 1, key.width - 2, key.height - 1, KEY_PRESSED_FILL, g);
        }
        Game.font.drawString(g, command.label, key.left + key.width / 2, key.top + (key.height - Game.font.getHeight()) / 2, 2);
    }

    /**
     * Touch on the soft keys: the key under the pointer is highlighted while held, and a release
     * on a key runs its command.
     */
    public void update(MenuCommand left, MenuCommand right, MenuCommand center) {
        int state = Game.pointerState;
        int key = state == 0 ? -1 : this.keyAt(Game.pointerX, Game.pointerY);
        if (state != Touch.POINTER_RELEASED) {
            this.pressedKey = key;
            return;
        }
        this.pressedKey = -1;
        MenuCommand command = key == 0 ? left : key == 1 ? right : key == 2 ? center : null;
        if (command != null) {
            // The release is used up here, so no later update this frame runs a command again.
            Game.input.reset();
            Game.runCommand(command);
        }
    }

    private int keyAt(int x, int y) {
        for (int i = 0; i < Game.softKeys.length && i < 3; i++) {
            if (Game.softKeys[i] != null && Game.softKeys[i].contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /** A framed panel: style 0 plain, style 1 highlighted (a selected cell). */
    public void draw(Graphics g, int x, int y, int w, int h, int style) {
        drawBar(x, y, w, h, style == 1 ? SELECTED_FILL : PANEL_FILL, g);
        g.setColor(style == 1 ? SELECTED_BORDER : PANEL_BORDER);
        g.drawRect(x, y, w - 1, h - 1);
        if (style != 1 && w > 4 && h > 4) {
            g.setColor(BAR_FILL);
            g.drawRect(x + 1, y + 1, w - 3, h - 3);
        }
    }

    /** A filled bar; nothing is drawn when the width or height is not positive. */
    public static void drawBar(int x, int y, int w, int h, int color, Graphics g) {
        if (w > 0 && h > 0) {
            g.setColor(color);
            g.fillRect(x, y, w, h);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Hud");
        tabBarHeight = Metrics.lineHeight + 8;
    }

    public static void staticSuperCleaningRoutine() {
        hudTop = 0;
        tabBarHeight = 0;
        instance = null;
    }
}
