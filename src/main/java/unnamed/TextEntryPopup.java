/*
 * A modal text-entry dialog drawn above the soft keys, with a wrapped prompt, a borderless
 * TextInput panel, Cancel on the left and OK on the right. show and showWithCallback both run
 * setup, which sizes the box from the prompt, builds a new panel and makes this the active dialog.
 * They differ in whether OK carries a command code or runs an Action. Keys other than cancel go to
 * the current screen, and update moves the panel's pending command onto the center soft key.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import multime.MultiME;

public final class TextEntryPopup extends Screen {


    private String[] lines;
    private TextInput panel = new TextInput();
    /**
     * Set only by showWithCallback; show leaves any earlier value in place.
     */
    private Action onClose;
    private int width;
    private int height;

    static {
        MultiME.classLoaded("ra");
    }


    public TextEntryPopup() {
        // setup replaces this panel and sets the same flag on the new one.
        this.panel.bordered = false;
    }


    public final void onKey(int key, int state) {
        switch (key) {
            // Key 120 is the command code setup gives the Cancel soft key; it closes the dialog by
            // clearing Game.activeDialog.
            case 120:
                Game.activeDialog = null;
                return;
            default:
                Game.currentScreen.onKey(key, state);
        }
    }


    public final String getText() {
        return this.panel.getText();
    }


    public final void setText(String text) {
        this.panel.setText(text);
    }

    public final void layout() {
        this.panel.x = Game.centerX - this.panel.width / 2;
        // Places the panel above the soft-key bar. The bracketed term is the bar's height plus 5,
        // and the panel height and an 8-pixel gap are then subtracted. It reads panel.width, so
        // the width must be set first.
        this.panel.y = Game.screenHeight - (Game.screenHeight - Game.softKeys[0].top + 5) - this.panel.height - 8;
    }


    public final void show(String text, int command, int maxLength) {
        this.setup(text, maxLength);
        this.rightCommand = new MenuCommand(Strings.ok, command);
        Game.activeDialog = this;
        // Only this path makes the panel editable; showWithCallback does not call setEditable.
        this.panel.setEditable(true);
    }

    private void setup(String text, int maxLength) {
        // Width starts at the screen width minus 40 and shrinks to the prompt width plus 20 if
        // that is smaller, but never below half the screen. Example: screen 240 and prompt 100
        // give 200, then 120, which is kept since it equals 240/2.
        this.width = Game.screenWidth - 40;
        this.height = 70 * Metrics.scale;
        if (Game.font.stringWidth(text) + 20 < this.width) {
            this.width = Game.font.stringWidth(text) + 20;
        }

        if (this.width < Game.screenWidth / 2) {
            this.width = Game.screenWidth / 2;
        }

        this.lines = Game.font.wrap(text, this.width - 20);
        // A new panel each time starts from empty text and default state, whatever a previous
        // entry left.
        this.panel = new TextInput();
        this.panel.bordered = false;
        this.panel.width = this.width - 10;
        this.layout();
        this.panel.setText("");
        this.panel.setMaxLength(maxLength);
        this.leftCommand = new MenuCommand(Strings.cancel, 120);
        Game.activeDialog = this;
    }


    public final void showWithCallback(String text, Action onClose, int maxLength) {
        this.setup(text, maxLength);
        this.onClose = onClose;
        this.rightCommand = new MenuCommand(Strings.ok, this.onClose);
        Game.activeDialog = this;
    }


    public final void paint(Graphics graphics) {
        Game.paintBackground(graphics);
        Game.panelFrame.draw(graphics, Game.centerX - this.width / 2, Game.screenHeight - this.height - (Game.screenHeight - Game.softKeys[0].top + 5), this.width, this.height, 0);
        // Centers the prompt lines in the space above the input panel. Half the line count times
        // the line height is taken off the middle, then half a line more.
        int lineY = Game.screenHeight - this.height - (Game.screenHeight - Game.softKeys[0].top + 5) + (this.height - this.panel.height - 8) / 2 - (this.lines.length >> 1) * Metrics.lineHeight - Metrics.lineHeight / 2;
        int line = 0;

        for (; line < this.lines.length; lineY += Metrics.lineHeight) {
            Game.font.drawString(graphics, this.lines[line], Game.centerX, lineY, 2);
            ++line;
        }

        this.panel.paint(graphics);
        // With touch enabled the soft bar draws the three commands; otherwise Screen.paint handles
        // them.
        if (Touch.enabled) {
            Game.softBar.paintFrame(graphics);
            Game.softBar.paint(graphics, this.leftCommand, this.rightCommand, this.centerCommand);
        } else {
            super.paint(graphics);
        }
    }


    public final void scroll(int key) {
        this.panel.keyPressed(key);
    }


    public final void update() {
        this.panel.update();
        if (this.panel.hasCommand()) {
            // The panel's command becomes the center soft key and stays there until a new one
            // replaces it.
            this.centerCommand = this.panel.getCommand();
        }

        // Touch input goes to the soft bar only while the pointer state is nonzero; otherwise
        // Screen.update runs.
        if (Touch.enabled && Game.pointerState != 0) {
            Game.softBar.update(this.leftCommand, this.rightCommand, this.centerCommand);
        } else {
            super.update();
        }

    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ra");
    }

    public static void staticSuperCleaningRoutine() {}
}
