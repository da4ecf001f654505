/*
 * Moves the selected editor object to the cursor cell and then leaves move mode. It clears the
 * selection and editor flags, switches the world back to normal mode and closes the menu.
 */
package unnamed;

import multime.MultiME;

/**
 * Moves the selected object to the editor cursor, unless the editor
 * blocks the object's type.
 */
final class MoveAction2 implements Action {

    private EditorScreen game;
    private final Level unit;

    static {
        MultiME.classLoaded("jr");
    }

    MoveAction2(EditorScreen game, Level unit) {
        this.game = game;
        this.unit = unit;
    }

    public void execute() {
        // The block check uses the item type looked up from the unit's typeId; when blocked,
        // nothing is sent or reset.
        if (EditorScreen.isBlocked(game, ItemTable.get(unit.typeId))) {
            return;
        }

        // Sends the selection's id and old x and y, the cursor x and y, and the unit's objectId.
        ObjectManager.getInstance().moveObject(EditorScreen.getSelection(game).id, EditorScreen.getSelection(game).x, EditorScreen.getSelection(game).y, EditorScreen.getCursorX(game), EditorScreen.getCursorY(game), unit.objectId);

        EditorScreen.moving = false;
        game.selectedIndex = -1;
        EditorScreen.setMode(game, -1);

        EditorScreen.placing = false;

        EditorScreen.refresh(unit);

        // If the refreshed unit overlaps something in the editor, its x is raised by one.
        if (EditorScreen.overlaps(game, unit)) {
            unit.x++;
        }

        GameWorld.switchTo(GameWorld.normalMode);

        EditorScreen.closeMenu(game);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
