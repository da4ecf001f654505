/*
 * Re-applies the editor's current cursor x and y through its setters, then stores the given text
 * at entry x in the editor reached through the owning panel.
 */
package unnamed;

import multime.MultiME;

final class UpdateAction implements Action {

    private EditorPanel owner;

    private final int x;
    private final String text;

    static {
        MultiME.classLoaded("jx");
    }

    UpdateAction(EditorPanel owner, int x, String text) {
        this.owner = owner;
        this.x = x;
        this.text = text;
    }

    public void execute() {
        EditorScreen.setCursorX(this.owner.editor, EditorScreen.getCursorX(this.owner.editor));
        EditorScreen.setCursorY(this.owner.editor, EditorScreen.getCursorY(this.owner.editor));

        EditorScreen.setEntry(this.owner.editor, this.x, this.text);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
