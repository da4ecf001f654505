package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;
import unnamed.Action;
import unnamed.BitmapFont;
import unnamed.Camera;
import unnamed.CloseMenuAction;
import unnamed.FloatingText;
import unnamed.GameTable;
import unnamed.Hud;
import unnamed.Images;
import unnamed.InputDialog;
import unnamed.ListScreen;
import unnamed.MainScreen;
import unnamed.Menu;
import unnamed.MenuCommand;
import unnamed.Overlay;
import unnamed.PauseAction;
import unnamed.Screen;
import unnamed.StatBlock;
import unnamed.Strings;
import unnamed.TextEntryPopup;
import unnamed.TextPopup;
import unnamed.Touch;

/**
 * The canvas. Its static members are the screen's sizes, fonts, bars and the layers drawn over
 * the current screen: the popup, the active dialog and the menu. Keys and the pointer go to the
 * topmost layer.
 */
public final class Game extends Canvas {
    public static Game instance;
    /** Held while a packet changes the world and while a frame updates or paints it. */
    public static final Object lock = new Object();

    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    /** Height left for content between the top bar and the soft command bar. */
    public static int visibleHeight;
    public static int topBarHeight;
    public static int bottomBarHeight;
    /** Height of the soft command bar that input fields sit above. */
    public static int barHeight;
    /** 0 on touch screens that lay panels over the whole screen, 1 otherwise. */
    public static int layoutMode;
    public static int view;

    public static BitmapFont font;
    public static BitmapFont textFont;
    public static BitmapFont titleFont;
    public static BitmapFont timerFont;
    public static BitmapFont numberFont;
    public static BitmapFont infoFont;
    public static BitmapFont highlightFont;
    public static BitmapFont markerFont;

    public static Hud softBar;
    public static Hud panelFrame;
    /** The touch zones of the soft keys: 0 left, 1 right, 2 centre. */
    public static Touch[] softKeys;
    public static Menu menu;
    public static Images background;
    public static Touch input;
    public static ListScreen list;
    public static Overlay overlay;
    public static StatBlock marker;
    public static GameTable pieceRenderer;

    public static Screen currentScreen;
    /** The screen a transition (transitionFrames) is under way to; null when none is. */
    public static Screen currentState;
    public static Screen activeDialog;
    public static Screen popup;

    public static Vector floatingTexts = new Vector();
    /** Actions run one a frame, in order. */
    public static Vector tasks = new Vector();
    public static int taskIndex;
    public static boolean busy;
    public static Action busyTask;

    public static int tick;
    public static int transitionFrames;
    /** 0 with no pointer down, 1 while pressed, 2 on the frame it was released. */
    public static int pointerState;
    public static boolean pointerPressed;
    public static int pointerX;
    public static int pointerY;

    private static String statusText = "";
    private static boolean statusShown;
    private static Action popupAction;
    private static Image shade;

    static {
        MultiME.classLoaded("Game");
    }

    public Game() {
        instance = this;
        this.setFullScreenMode(true);
        Touch.enabled = this.hasPointerEvents();
        this.layout(this.getWidth(), this.getHeight());
        font = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
        textFont = font;
        titleFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFFFFF);
        timerFont = new BitmapFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
        numberFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFFFF00);
        infoFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
        highlightFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFF8000);
        markerFont = infoFont;
        softBar = Hud.getInstance();
        panelFrame = softBar;
        menu = Menu.getInstance();
        background = new Images();
        input = new Touch();
        Touch.dialog = InputDialog.getInstance();
    }

    private void layout(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        centerX = width / 2;
        topBarHeight = 20;
        bottomBarHeight = 20;
        barHeight = bottomBarHeight;
        visibleHeight = height - topBarHeight;
        layoutMode = Touch.enabled ? 0 : 1;
        int third = width / 3;
        softKeys = new Touch[3];
        softKeys[0] = new Touch(0, height - bottomBarHeight, third, bottomBarHeight);
        softKeys[1] = new Touch(width - third, height - bottomBarHeight, third, bottomBarHeight);
        softKeys[2] = new Touch(third, height - bottomBarHeight, width - 2 * third, bottomBarHeight);
        shade = null;
    }

    protected void sizeChanged(int width, int height) {
        this.layout(width, height);
    }

    /** One frame of the game loop, while no packet changes the world. */
    public void updateFrame() {
        synchronized (lock) {
            this.update();
        }
    }

    /** The current screen, the layers over it, the floating texts. */
    private void update() {
        tick++;
        if (transitionFrames > 0) {
            transitionFrames--;
        }
        if (taskIndex < tasks.size()) {
            ((Action) tasks.elementAt(taskIndex++)).execute();
        }
        if (Menu.open) {
            menu.update();
        } else if (currentScreen != null) {
            currentScreen.update();
        }
        if (popup != null) {
            popup.update();
        }
        if (activeDialog != null) {
            activeDialog.update();
        }
        if (InputDialog.active) {
            InputDialog.getInstance().update();
        }
        for (int i = floatingTexts.size() - 1; i >= 0; i--) {
            ((FloatingText) floatingTexts.elementAt(i)).tick();
        }
        if (pointerState == Touch.POINTER_RELEASED) {
            pointerState = 0;
            pointerPressed = false;
        }
    }

    protected void paint(Graphics g) {
        synchronized (lock) {
            this.paintLayers(g);
        }
    }

    private void paintLayers(Graphics g) {
        draw(g);
        // the floating texts stand on the map
        Camera camera = Camera.getInstance();
        g.translate(-camera.x, -camera.y);
        for (int i = 0; i < floatingTexts.size(); i++) {
            ((FloatingText) floatingTexts.elementAt(i)).paint(g);
        }
        g.translate(camera.x, camera.y);
        if (InputDialog.active) {
            InputDialog.getInstance().paint(g);
        }
        if (activeDialog != null) {
            activeDialog.paint(g);
        }
        if (popup != null) {
            popup.paint(g);
        }
        if (Menu.open) {
            menu.paint(g);
        }
        if (statusShown || busy) {
            String text = busy ? statusText + "..." : statusText;
            g.setColor(0);
            g.fillRect(0, 0, screenWidth, topBarHeight);
            font.drawString(g, text, centerX, 2, 2);
        }
        if (GameMidlet.instance != null && GameMidlet.instance.paused) {
            paintShade(g);
            titleFont.drawString(g, Strings.pausedLabel, centerX, screenHeight / 2, 2);
        }
    }

    /** Draws the current screen alone, with nothing over it. */
    public static void draw(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
        if (currentScreen != null) {
            currentScreen.paint(g);
        } else {
            paintBackground(g);
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** The screen, layer or dialog that keys and commands reach first. */
    public static Screen topmost() {
        if (Menu.open) {
            return menu;
        }
        if (popup != null) {
            return popup;
        }
        if (activeDialog != null) {
            return activeDialog;
        }
        if (InputDialog.active) {
            return InputDialog.getInstance();
        }
        return currentScreen;
    }

    protected void keyPressed(int keyCode) {
        if (GameMidlet.instance.paused) {
            GameMidlet.instance.paused = false;
            return;
        }
        Screen top = topmost();
        if (top == null) {
            return;
        }
        MenuCommand command = null;
        if (keyCode == Screen.KEY_LEFT_SOFT) {
            command = top.leftCommand;
        } else if (keyCode == Screen.KEY_RIGHT_SOFT) {
            command = top.rightCommand;
        } else if (keyCode == Screen.KEY_FIRE || keyCode < 0 && this.getGameAction(keyCode) == FIRE) {
            // the fire key; '5' reaches the screen as a key, so text fields can type with it
            command = top.centerCommand;
        }
        if (command == null) {
            top.onKey(keyCode, 0);
        } else {
            runCommand(command);
        }
    }

    /** Runs a soft command of the topmost layer, by key or by tap. */
    public static void runCommand(MenuCommand command) {
        if (popup != null && command.action == null) {
            // a popup is neither the dialog nor the screen that MenuCommand reaches
            popup.onCommand(command.commandId, command.param);
        } else {
            command.execute();
        }
    }

    protected void keyReleased(int keyCode) {
        Screen top = topmost();
        if (top != null) {
            top.onKey(keyCode, 1);
        }
    }

    protected void pointerPressed(int x, int y) {
        if (GameMidlet.instance.paused) {
            return;
        }
        pointerX = x;
        pointerY = y;
        pointerState = Touch.POINTER_PRESSED;
        pointerPressed = true;
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    protected void pointerReleased(int x, int y) {
        if (GameMidlet.instance.paused) {
            // a tap resumes, as a key does
            GameMidlet.instance.paused = false;
            return;
        }
        pointerX = x;
        pointerY = y;
        pointerState = Touch.POINTER_RELEASED;
        Screen top = Menu.open ? menu : topmost();
        if (top != null) {
            top.release();
        }
    }

    /** Seconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static void refresh() {
        if (instance != null) {
            instance.repaint();
        }
    }

    public static void paintBackground(Graphics g) {
        g.setColor(0x1E3214);
        g.fillRect(0, 0, screenWidth, screenHeight);
    }

    /** Darkens everything drawn so far with a half-transparent black image. */
    public static void paintShade(Graphics g) {
        if (shade == null) {
            int[] argb = new int[screenWidth * screenHeight];
            for (int i = 0; i < argb.length; i++) {
                argb[i] = 0x80000000;
            }
            shade = Image.createRGBImage(argb, screenWidth, screenHeight, true);
        }
        g.drawImage(shade, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /** A floating icon and amount over the map. */
    public static void addEffect(int amount, int x, int y, int speed, Image icon, int delay) {
        floatingTexts.addElement(new FloatingText(x, y, amount, speed, icon, delay));
    }

    public static void showMessage(String text) {
        showMessage(text, null);
    }

    /** Shows the text in a popup; the action, if any, runs when the popup is closed. */
    public static void showMessage(String text, Action onClose) {
        String[] lines = font.wrap(text, screenWidth - 60);
        Vector items = new Vector();
        for (int i = 0; i < lines.length; i++) {
            items.addElement(lines[i]);
        }
        TextPopup message = new TextPopup();
        message.setItems(items);
        popupAction = onClose;
        message.show();
    }

    public static void hidePopup() {
        popup = null;
        Action action = popupAction;
        popupAction = null;
        if (action != null) {
            action.execute();
        }
    }

    /** Asks a question; the action runs on OK and is expected to close the dialog (goBack). */
    public static void showQuestion(String text, Action onYes) {
        new TextEntryPopup().showWithCallback(text, onYes, 0);
    }

    /** Asks a question; on OK the dialog closes and the action runs. */
    public static void confirm(String text, Action onYes) {
        showQuestion(text, new CloseThen(onYes));
    }

    public static void goBack() {
        activeDialog = null;
        popup = null;
    }

    public static void closeDialog() {
        activeDialog = null;
    }

    public static void closeMenu() {
        menu.close();
    }

    /** Opens the menu with the one entry. */
    public static void openSubmenu(String label, Action action) {
        Vector entries = new Vector();
        entries.addElement(new MenuCommand(label, action));
        menu.show(entries, 0);
    }

    /** Hidden (a call comes in): the pause menu. */
    protected void hideNotify() {
        // not while the MIDlet is destroyed
        if (GameMidlet.instance.running) {
            this.openPauseMenu();
        }
    }

    /** The pause menu: pause the game, or close the menu. */
    public void openPauseMenu() {
        Vector entries = new Vector();
        entries.addElement(new MenuCommand(Strings.pauseLabel, new PauseAction(this)));
        entries.addElement(new MenuCommand(Strings.close, new CloseMenuAction(this)));
        menu.show(entries, 0);
    }

    public static void setStatusText(String text) {
        statusText = text;
    }

    public static void showStatus() {
        statusShown = true;
    }

    /** Shows that a request is waiting for the server. */
    public static void showProgress() {
        busy = true;
    }

    public static void hideMessage() {
        statusShown = false;
        busy = false;
    }

    /** Coordinates of a tile as the info lines show them. */
    public static String describeTile(int column, int row, boolean compact) {
        return compact ? column + "," + row : "(" + column + ", " + row + ")";
    }

    /** A price in the two currencies; the second is left out when zero. */
    public static String formatCost(int gold, int gems, boolean compact) {
        if (gems == 0) {
            return String.valueOf(gold);
        }
        return compact ? gold + "/" + gems : gold + " + " + gems;
    }

    /** After a successful connection: the player's farm. */
    public static void enterGame() {
        hideMessage();
        if (MainScreen.instance == null) {
            new MainScreen();
        }
    }

    /** Closes the dialog, then runs the action. */
    private static final class CloseThen implements Action {
        private final Action action;

        CloseThen(Action action) {
            this.action = action;
        }

        public void execute() {
            activeDialog = null;
            this.action.execute();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Game");
        floatingTexts = new Vector();
        tasks = new Vector();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        currentScreen = null;
        activeDialog = null;
        popup = null;
        floatingTexts = null;
        tasks = null;
        menu = null;
        softBar = null;
        panelFrame = null;
    }
}
