/*
 * Removes one world object from the editor: it clears the current selection, removes the object
 * through ObjectManager and closes the dialog.
 */
package unnamed;

import main.Game;

import multime.MultiME;

/**
 * Removes the given object from the world.
 */
final class RemoveAction implements Action {
    private final Level unit;

    static {
        MultiME.classLoaded("kd");
    }

    RemoveAction(EditorScreen game, Level unit) {
        this.unit = unit;
    }

    public void execute() {
        Selection.clear();
        ObjectManager.getInstance().removeObject(this.unit);
        Game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
