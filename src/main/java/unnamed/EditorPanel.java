/*
 * Edits the editor's entry texts in an overlay with one TextInput per entry, filled from the
 * editor when the panel is built. Only the focused field is editable; keys and taps move the
 * focus, and the command keys go to the overlay. On OK, ConfirmAction checks the texts first. The
 * panel reads InputCheck.failedIndex to choose which field to focus and which to frame in red.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * The editor's entry texts as an overlay: one field per entry, up and down switch fields. OK
 * sends both texts (ConfirmAction) and keeps them as the editor's entries; a field left empty
 * is refused and gets the focus. Cancel closes the panel and keeps the entries as they were.
 */
public final class EditorPanel extends Overlay {
    private static final String[] LABELS = {"Title", "Text"};
    private static final int CMD_CANCEL = 1;
    private static final int CMD_OK = 2;

    public EditorScreen editor;
    private final TextInput[] cells = new TextInput[EditorScreen.ENTRY_COUNT];
    private int focus;
    private int panelY;
    private int panelHeight;

    static {
        MultiME.classLoaded("EditorPanel");
    }

    public EditorPanel(EditorScreen editor) {
        this.editor = editor;
        // Clears a failed index left by an earlier panel, so no field opens with the red frame.
        InputCheck.reset();
        for (int i = 0; i < this.cells.length; i++) {
            this.cells[i] = new TextInput();
            this.cells[i].setText(editor.entries[i]);
        }
        this.leftCommand = new MenuCommand(Strings.cancel, CMD_CANCEL);
        this.rightCommand = new MenuCommand(Strings.ok, CMD_OK);
        this.layout();
        this.setFocus(0);
    }

    private void layout() {
        // Each slot is a label line, a field and 8 pixels of gap: with lineHeight 12 and field
        // height 20, step is 40, the panel is 2*40+10 = 90 high, and field 1 starts at
        // panelY+5+40+12.
        int step = Metrics.lineHeight + this.cells[0].height + 8;
        this.panelHeight = step * this.cells.length + 10;
        this.panelY = Game.topBarHeight + 10;
        for (int i = 0; i < this.cells.length; i++) {
            this.cells[i].x = 15;
            this.cells[i].width = Game.screenWidth - 30;
            this.cells[i].y = this.panelY + 5 + i * step + Metrics.lineHeight;
        }
    }

    private void setFocus(int index) {
        // The old field is locked before the new one opens; when index equals focus, both calls
        // hit one cell, which ends up editable.
        this.cells[this.focus].setEditable(false);
        this.focus = index;
        this.cells[index].setEditable(true);
    }

    public void onCommand(int commandId, int param) {
        if (commandId == CMD_CANCEL) {
            Overlay.close();
        } else if (commandId == CMD_OK) {
            new ConfirmAction(this.editor, this.cells).execute();
            // If the panel is no longer the overlay after the confirm, each field's text goes back
            // through UpdateAction; while it stays open, focus jumps to the refused field.
            if (Game.overlay != this) {
                for (int i = 0; i < this.cells.length; i++) {
                    new UpdateAction(this, i, this.cells[i].getText()).execute();
                }
            } else if (InputCheck.failedIndex >= 0) {
                this.setFocus(InputCheck.failedIndex);
            }
        }
    }

    public void handleKey(int key) {
        if (key == -1 || key == -2) {
            // Adding length-1 steps back without a negative remainder: with two fields, up from 0
            // gives (0+1)%2 = 1. Focus wraps both ways.
            this.setFocus((this.focus + (key == -1 ? this.cells.length - 1 : 1)) % this.cells.length);
        } else if (key == KEY_LEFT_SOFT || key == KEY_RIGHT_SOFT || key == KEY_FIRE) {
            // Soft keys and fire go to Overlay so the commands run; any other key is typing.
            super.handleKey(key);
        } else {
            this.cells[this.focus].keyPressed(key);
        }
    }

    public void update() {
        TextInput cell = this.cells[this.focus];
        cell.update();
        // The focused field may offer its own center command; otherwise there is none.
        this.centerCommand = cell.hasCommand() ? cell.getCommand() : null;
        super.update();
    }

    /** Touch: a tap on a field focuses it (and opens the phone's editor for it). */
    public void release() {
        for (int i = 0; i < this.cells.length; i++) {
            TextInput cell = this.cells[i];
            // Only the vertical band of each field is tested, not x.
            if (Game.pointerY >= cell.y && Game.pointerY < cell.y + cell.height) {
                this.setFocus(i);
                cell.release();
            }
        }
    }

    protected void paintPanel(Graphics g) {
        Game.panelFrame.draw(g, 8, this.panelY, Game.screenWidth - 16, this.panelHeight, 0);
        for (int i = 0; i < this.cells.length; i++) {
            TextInput cell = this.cells[i];
            Game.font.drawString(g, LABELS[i], cell.x, cell.y - Metrics.lineHeight, 0);
            cell.paint(g);
            if (i == InputCheck.failedIndex) {
                g.setColor(0xFF4040);
                g.drawRect(cell.x - 1, cell.y - 1, cell.width + 1, cell.height + 1);
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("EditorPanel");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
