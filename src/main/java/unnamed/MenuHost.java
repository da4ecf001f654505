package unnamed;

import java.util.Vector;

import main.Game;

import multime.MultiME;

/**
 * Builds a popup menu whose entries first mark the menu state as left (select(100)) and then run
 * their action.
 */
public class MenuHost {
    private final Vector commands = new Vector();

    static {
        MultiME.classLoaded("MenuHost");
    }

    public void addCommand(String label, Action action) {
        this.commands.addElement(new MenuCommand(label, new ChainedAction(this, action)));
    }

    /** Opens the menu with the entries added so far. */
    public void show() {
        Game.menu.show(this.commands, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("MenuHost");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
