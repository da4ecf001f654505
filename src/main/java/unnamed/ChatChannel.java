package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * One chat tab: its log, the commands it shows and the draft of its input line. The log is
 * wrapped to the chat panel's width and drawn with its bottom in view unless scrolled; the scroll
 * statics describe the channel on screen.
 */
public final class ChatChannel {
    /** Lines kept in a log; older ones are dropped. */
    private static final int MAX_LINES = 50;

    /** Scroll of the shown log in pixels from its top, and the scroll that shows its end. */
    public static int scrollPosition;
    public static int scrollBottom;
    /** The channel the scroll statics belong to. */
    private static ChatChannel shown;
    /** Pointer y at the last frame of a press, or -1. */
    private static int dragY = -1;

    public final String title;
    public final int id;
    public final MenuCommand centerCommand;
    public final MenuCommand rightCommand;
    /** The channel takes typed lines (the general channel only shows). */
    public final boolean hasInput;
    /** Raw lines of the log, oldest first. */
    public Vector lines = new Vector();
    public boolean unread;
    /** The input line's text kept while another tab shows. */
    public String draft = "";
    /** Extra height of the log view; the general channel has no input line and gets its room. */
    public int offsetY;

    private Vector wrapped = new Vector();
    private int viewWidth;
    private int viewHeight;

    static {
        MultiME.classLoaded("ChatChannel");
    }

    public ChatChannel(String title, int id, MenuCommand centerCommand, MenuCommand rightCommand, boolean hasInput) {
        this.title = title;
        this.id = id;
        this.centerCommand = centerCommand;
        this.rightCommand = rightCommand;
        this.hasInput = hasInput;
    }

    /** Adds a line to the log; a line arriving while the channel is not on screen marks it unread. */
    public void addLine(String line) {
        this.lines.addElement(line);
        while (this.lines.size() > MAX_LINES) {
            this.lines.removeElementAt(0);
        }
        boolean atBottom = scrollPosition >= scrollBottom;
        this.rewrap();
        if (this.isOnScreen()) {
            this.updateScroll(atBottom);
        } else if (!this.unread) {
            this.unread = true;
            if (ChatPanel.instance != null) {
                ChatPanel.instance.refreshChannelList();
            }
        }
    }

    /** Sizes the log view to the chat panel and wraps the log again. */
    public void relayout() {
        Hud hud = Hud.getInstance();
        this.viewWidth = hud.width - 10;
        // Room for the input line: its height and its 6-pixel gap to the panel bottom, plus 4.
        int inputHeight = ChatPanel.inputField != null ? ChatPanel.inputField.height : 0;
        this.viewHeight = hud.height - Hud.tabBarHeight - Metrics.headerOffset - inputHeight - 10 + this.offsetY;
        boolean atBottom = shown != this || scrollPosition >= scrollBottom;
        this.rewrap();
        shown = this;
        this.updateScroll(atBottom);
    }

    /** The channel comes on screen: it is read, laid out, and its scroll statics set. */
    public void activate() {
        this.unread = false;
        this.relayout();
    }

    /** Touch: dragging over the log scrolls it. */
    public void update() {
        if (shown != this) {
            return;
        }
        if (Touch.enabled && Game.pointerState == Touch.POINTER_PRESSED) {
            if (dragY >= 0) {
                scrollPosition += dragY - Game.pointerY;
            }
            dragY = Game.pointerY;
        } else {
            dragY = -1;
        }
        if (scrollPosition > scrollBottom) {
            scrollPosition = scrollBottom;
        }
        if (scrollPosition < 0) {
            scrollPosition = 0;
        }
    }

    /** Draws the log; the caller has translated to the view's top left corner. */
    public void paint(Graphics g) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        g.clipRect(0, 0, this.viewWidth + 10, this.viewHeight);
        int lineHeight = Metrics.lineHeight;
        int y = shown == this ? -scrollPosition : 0;
        for (int i = 0; i < this.wrapped.size(); i++) {
            if (y + lineHeight > 0 && y < this.viewHeight) {
                Game.textFont.drawString(g, (String) this.wrapped.elementAt(i), 5, y, 0);
            }
            y += lineHeight;
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }

    private void rewrap() {
        this.wrapped.removeAllElements();
        for (int i = 0; i < this.lines.size(); i++) {
            String line = (String) this.lines.elementAt(i);
            if (this.viewWidth <= 0 || Game.textFont == null) {
                this.wrapped.addElement(line);
                continue;
            }
            String[] parts = Game.textFont.wrap(line, this.viewWidth);
            for (int j = 0; j < parts.length; j++) {
                this.wrapped.addElement(parts[j]);
            }
        }
    }

    private void updateScroll(boolean followEnd) {
        scrollBottom = Math.max(0, this.wrapped.size() * Metrics.lineHeight - this.viewHeight);
        if (followEnd || scrollPosition > scrollBottom) {
            scrollPosition = scrollBottom;
        }
    }

    private boolean isOnScreen() {
        ChatPanel panel = ChatPanel.instance;
        return shown == this && panel != null && Game.currentScreen == panel && panel.getChannel(panel.currentIndex) == this;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ChatChannel");
        dragY = -1;
    }

    public static void staticSuperCleaningRoutine() {
        scrollPosition = 0;
        scrollBottom = 0;
        shown = null;
        dragY = -1;
    }
}
