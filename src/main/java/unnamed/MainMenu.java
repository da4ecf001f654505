package unnamed;

import multime.MultiME;

/**
 * The main menu: continue, which returns to the screen the menu was opened from, the farm, and
 * reset, which asks for confirmation and then resets the game (ShowResetAction, ResetGameAction).
 */
public final class MainMenu extends ListScreen {
    private static final String CONTINUE_LABEL = "Continue";
    private static final String CHAT_LABEL = "Chat";
    private static final String CHARACTER_LABEL = "Character";
    private static final String TABLE_LABEL = "Table";
    private static final String RESET_LABEL = "Reset";
    private static final String FARM_LABEL = "Farm";
    private static final int CMD_FARM = 3;

    static {
        MultiME.classLoaded("MainMenu");
    }

    public MainMenu() {
        this.addEntry(new MenuCommand(CONTINUE_LABEL, new MainMenuCallback(this)));
        this.addEntry(new MenuCommand(FARM_LABEL, CMD_FARM));
        this.addEntry(new MenuCommand(CHAT_LABEL, new ChatAction(MainScreen.instance, 0, null)));
        this.addEntry(new MenuCommand(CHARACTER_LABEL, new CharacterScreen.Open()));
        this.addEntry(new MenuCommand(TABLE_LABEL, new GameTable.Sit()));
        this.addEntry(new MenuCommand(RESET_LABEL, new ShowResetAction(this)));
    }

    /** Shows the menu in place of the current screen. */
    public void open() {
        this.selected = 0;
        this.open(null);
    }

    public void onCommand(int commandId, int param) {
        if (commandId == CMD_FARM) {
            GameState.current().onEnter();
        } else {
            super.onCommand(commandId, param);
        }
    }

    /** The continue entry: leaves the menu. */
    static void handleCallback(MainMenu owner) {
        owner.goBack();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("MainMenu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
