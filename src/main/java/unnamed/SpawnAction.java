/*
 * Adds a new object of the given item type at the editor cursor and then shows the given name as a
 * message.
 */
package unnamed;

import multime.MultiME;

/**
 * Creates a new object at the editor cursor position.
 */
final class SpawnAction implements Action {
    private EditorScreen game;
    private final ItemType sprite;
    private final String name;

    static {
        MultiME.classLoaded("kb");
    }

    SpawnAction(EditorScreen game, ItemType sprite, String name) {
        this.game = game;
        this.sprite = sprite;
        this.name = name;
    }

    public void execute() {
        // Cursor cells become coordinates by multiplying by CELL, so cursor (3, 2) with a CELL of
        // 16 gives (48, 32).
        Level unit = new Level(1, EditorScreen.getCursorX(game) * EditorScreen.CELL, EditorScreen.getCursorY(game) * EditorScreen.CELL, 1, this.sprite.id);
        ObjectManager.getInstance().addObject(unit);
        EditorScreen.showMessage(game, this.name);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
