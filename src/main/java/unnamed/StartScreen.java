package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;

import multime.MultiME;

/**
 * The first screen after the splash: the logo over the backdrop, with log in and exit.
 */
public final class StartScreen extends Screen {
    private static final int COMMAND_EXIT = 0;
    private static final int COMMAND_LOGIN = 1;
    /** TextEntryPopup's OK: the name is typed. */
    private static final int COMMAND_NAME = 2;
    private static final String NAME_RECORD = "name";

    /** Set once the splash has been shown. */
    public static boolean shown;
    private static StartScreen instance;

    static {
        MultiME.classLoaded("StartScreen");
    }

    public static StartScreen getInstance() {
        if (instance == null) {
            instance = new StartScreen();
        }
        return instance;
    }

    public final void onEnter() {
        this.leftCommand = new MenuCommand(Strings.exitLabel, COMMAND_EXIT);
        this.rightCommand = new MenuCommand(Strings.loginLabel, COMMAND_LOGIN);
        super.onEnter();
    }

    public final void onCommand(int commandId, int param) {
        switch (commandId) {
            case COMMAND_EXIT:
                GameMidlet.instance.exit();
                break;
            case COMMAND_LOGIN:
                TextEntryPopup dialog = new TextEntryPopup();
                dialog.show(Strings.nameLabel, COMMAND_NAME, 16);
                dialog.setText(GameUtil.loadString(NAME_RECORD));
                break;
            default:
                break;
        }
    }

    /** Keys that TextEntryPopup hands on: its OK, or a key for its field. */
    public final void handleKey(int key) {
        if (!(Game.activeDialog instanceof TextEntryPopup)) {
            return;
        }
        TextEntryPopup dialog = (TextEntryPopup) Game.activeDialog;
        if (key != COMMAND_NAME) {
            dialog.scroll(key);
            return;
        }
        String name = dialog.getText();
        Game.closeDialog();
        GameMidlet.instance.playerName = name;
        GameMidlet.player.nick = name;
        GameUtil.saveString(NAME_RECORD, name);
        // queued first, so that a connection failing at once drops it too
        new SendMessageAction(null, name).execute();
        SocketClient.getInstance().connect(GameMidlet.instance.getAppProperty("Server-Address"));
    }

    public final void paint(Graphics g) {
        Game.background.paint(g);
        if (SplashScreen.logo != null) {
            g.drawImage(SplashScreen.logo, Game.centerX, Game.screenHeight / 3, Graphics.HCENTER | Graphics.VCENTER);
        }
        Game.titleFont.drawString(g, Strings.welcomeLabel, Game.centerX, Game.screenHeight / 2, 2);
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("StartScreen");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        shown = false;
    }
}
