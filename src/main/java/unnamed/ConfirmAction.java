package unnamed;

import main.Game;

import multime.MultiME;

/**
 * Submits the text of the first two input fields if they pass the check,
 * then closes the dialog.
 */
final class ConfirmAction implements Action {
    private final TextInput[] cells;

    static {
        MultiME.classLoaded("kc");
    }

    ConfirmAction(EditorScreen game, TextInput[] cells) {
        this.cells = cells;
    }

    public void execute() {
        // Check state is reset before each validation. Only the first two fields are submitted, so
        // cells needs at least two entries.
        InputCheck.reset();
        if (InputCheck.validate(this.cells)) {
            NetworkManager.getInstance().submit(this.cells[0].getText(), this.cells[1].getText());
            // On a failed check nothing below runs and the dialog stays open.
            Game.closeDialog();
            Overlay.close();
            Game.activeDialog = null;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
