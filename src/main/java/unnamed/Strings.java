/*
 * Holds the interface texts in public static fields that callers read directly. init fills them
 * when the class loads, and staticClinitSuperClone fills them again with the same values.
 * staticSuperCleaningRoutine nulls the fields it names. getBasePath supplies the prefix for
 * resource paths.
 */
package unnamed;

import multime.MultiME;

/**
 * Static texts of the interface. Labels that callers follow with a value end in ": "; labels
 * that callers follow with ": " themselves do not.
 */
public final class Strings {
    public static String ok;
    public static String cancel;
    public static String back;
    public static String close;
    public static String send;
    public static String options;
    public static String select;
    public static String delete;
    public static String details;
    public static String exitLabel;
    public static String loginLabel;
    public static String welcomeLabel;
    public static String pauseLabel;
    public static String pausedLabel;

    public static String generalChannel;
    public static String chatWith;

    public static String connectionFailed;
    public static String connectingText;
    public static String serverNotice;
    public static String confirmReset;
    public static String confirmQuestion;
    public static String extraOptionLabel;
    /** Questions asked before an item action, by action index (0 use, 1 equip, 2 and 3 transfer). */
    public static String[] actionQuestions;

    public static String nameLabel;
    public static String typeLabel;
    public static String valueLabel;
    public static String ownerLabel;
    public static String balanceLabel;
    public static String wearLabel;
    public static String titleLabel;
    public static String hitPointsLabel;
    public static String dropsLabel;
    public static String categoryTenPrefix;
    public static String categoryTwentyPrefix;
    /** 0 attack bonus, 1 defense bonus, 2 rating (caller adds ": "), 3 attack with defense. */
    public static String[] statLabels;
    /** The six rows of the character panel. */
    public static String[] panelLabels;
    /** 0 description, 1 level, 2 price, 3 quantity. */
    public static String[] infoLabels;

    static {
        MultiME.classLoaded("Strings");
        // init runs in the static block, so the texts are set before any caller reads them. For
        // example, StartScreen.onEnter reads exitLabel and loginLabel straight away.
        init();
    }

    private static void init() {
        ok = "OK";
        cancel = "Cancel";
        back = "Back";
        close = "Close";
        send = "Send";
        options = "Options";
        select = "Select";
        delete = "Delete";
        details = "Details";
        exitLabel = "Exit";
        loginLabel = "Log in";
        welcomeLabel = "Welcome";
        pauseLabel = "Pause";
        pausedLabel = "Paused";

        generalChannel = "General";
        // Ends in a space because callers follow it with a name.
        chatWith = "Chat with ";

        connectionFailed = "Connection failed";
        connectingText = "Connecting...";
        serverNotice = "Message from the server";
        confirmReset = "Start the game again? All progress will be lost.";
        confirmQuestion = "Are you sure?";
        extraOptionLabel = "Discard";
        // The array order is the action index. Reordering it makes an action ask another action's
        // question.
        actionQuestions = new String[] {
            "Use this item?",
            "Equip this item?",
            "Put this item away?",
            "Take this item out?"
        };

        // nameLabel is the prompt StartScreen passes to TextEntryPopup.show. The popup wraps it
        // and sizes itself from its width.
        nameLabel = "Name: ";
        // typeLabel and dropsLabel carry no ": ", because callers add their own.
        typeLabel = "Type";
        valueLabel = "Value: ";
        ownerLabel = "Owner: ";
        balanceLabel = "Balance: ";
        wearLabel = "Condition: ";
        titleLabel = "Level: ";
        hitPointsLabel = "Hit points: ";
        dropsLabel = "Drops";
        categoryTenPrefix = "Tool: ";
        categoryTwentyPrefix = "Seed: ";
        // Index 2 has no ": " because its caller adds one. Indexes 0 and 3 hold the same text, so
        // either can change without touching the other.
        statLabels = new String[] {"Attack: ", "Defense: ", "Rating", "Attack: "};
        // StatPanel draws these six entries as its rows, at indexes 0 to 5. It appends
        // StatSheet.titleSuffix to index 0 only.
        panelLabels = new String[] {"Level", "Experience", "Health", "Attack", "Defense", "Gold"};
        infoLabels = new String[] {"Description: ", "Level: ", "Price: ", "Quantity: "};
    }

    /** Prefix of resource paths; resources live at the root of the jar. */
    public static String getBasePath() {
        // Callers put it in front of a path that begins with '/'. For example, SplashScreen loads
        // getBasePath() + "/on/logo.on".
        return "";
    }

    /**
     * Sets the texts again after staticSuperCleaningRoutine has nulled them. It repeats the static
     * block's two steps in the same order.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Strings");
        init();
    }

    /**
     * Reads of the fields nulled here return null until staticClinitSuperClone runs init again.
     */
    public static void staticSuperCleaningRoutine() {
        ok = null;
        cancel = null;
        back = null;
        close = null;
        send = null;
        options = null;
        select = null;
        delete = null;
        exitLabel = null;
        loginLabel = null;
        welcomeLabel = null;
        pauseLabel = null;
        pausedLabel = null;
        generalChannel = null;
        chatWith = null;
        connectionFailed = null;
        connectingText = null;
        serverNotice = null;
        confirmReset = null;
        confirmQuestion = null;
        extraOptionLabel = null;
        actionQuestions = null;
        nameLabel = null;
        typeLabel = null;
        valueLabel = null;
        ownerLabel = null;
        balanceLabel = null;
        wearLabel = null;
        titleLabel = null;
        hitPointsLabel = null;
        dropsLabel = null;
        categoryTenPrefix = null;
        categoryTwentyPrefix = null;
        statLabels = null;
        panelLabels = null;
        infoLabels = null;
    }
}
