package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * The main screen the player returns to; its options command opens the main menu. The last one
 * built is MainScreen.instance.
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
