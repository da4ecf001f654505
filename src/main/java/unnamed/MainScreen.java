package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * The main screen the player returns to; its options command opens the main menu, a typed key
 * the text entry (InputDialog). The last one built is MainScreen.instance.
 */
public final class MainScreen extends Screen {
    public static final int CMD_MENU = 1;

    public static MainScreen instance;

    static {
        MultiME.classLoaded("MainScreen");
    }

    public MainScreen() {
        instance = this;
        this.leftCommand = new MenuCommand(Strings.options, CMD_MENU);
    }

    public void onCommand(int commandId, int param) {
        if (commandId == CMD_MENU) {
            new MainMenu().open();
        }
    }

    /** A typed key opens the text entry with it (Owner sends the line). */
    public void handleKey(int key) {
        InputDialog.getInstance().open(key, new Owner());
    }

    public void paint(Graphics g) {
        Game.paintBackground(g);
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("MainScreen");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
