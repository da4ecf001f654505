package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

import main.Game;
import main.GameMidlet;

import multime.MultiME;

/**
 * A one-line text field drawn on the canvas (TextField is its other name). Phone keys 0-9 type
 * letters by multi-tap, '*' switches case and '#' types a space; a full keyboard types its
 * characters directly, and once it has typed a letter the digit keys type digits. Backspace or
 * the clear key, and the field's command (getCommand), delete the last character. On touch
 * screens a tap on the field opens the phone's own text editor.
 */
public final class TextInput {
    /** Pause after which a multi-tap key starts a new character. */
    private static final long TAP_DELAY = 1000L;
    private static final String[] KEY_CHARS = {
        " 0", ".,?!1-'@:/", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"
    };

    /** A full keyboard has typed a letter, so digit keys type digits. */
    private static boolean fullKeyboard;

    public int x;
    public int y;
    public int width;
    public int height;
    /** Draws the field's box; without it only the text and the caret show. */
    public boolean bordered = true;

    private StringBuffer text = new StringBuffer();
    private int maxLength = 64;
    /** Keys change the text and the caret shows. */
    private boolean editable;
    private boolean upperCase;
    private int lastKey = -1;
    private long lastKeyTime;
    private int tapIndex;
    private int blink;
    private MenuCommand command;

    static {
        MultiME.classLoaded("TextInput");
    }

    public TextInput() {
        this.height = Metrics.lineHeight + 6;
        this.width = Game.screenWidth - 10;
    }

    public String getText() {
        return this.text.toString();
    }

    public void setText(String value) {
        this.text = new StringBuffer(value == null ? "" : value);
        if (this.text.length() > this.maxLength) {
            this.text.setLength(this.maxLength);
        }
        this.lastKey = -1;
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
        if (this.text.length() > length) {
            this.text.setLength(length);
        }
    }

    public void setEditable(boolean value) {
        this.editable = value;
        this.lastKey = -1;
    }

    /** A key press from the canvas; keys that type nothing are ignored. */
    public void keyPressed(int key) {
        if (!this.editable) {
            return;
        }
        if (key == 8 || key == 127 || key == -8) {
            this.deleteLast();
            return;
        }
        if (!fullKeyboard) {
            if (key >= '0' && key <= '9') {
                this.multiTap(key);
                return;
            }
            if (key == '*') {
                this.upperCase = !this.upperCase;
                this.lastKey = -1;
                return;
            }
            if (key == '#') {
                key = ' ';
            }
        }
        if (key >= 32 && key != 127) {
            if ((key >= 'a' && key <= 'z') || (key >= 'A' && key <= 'Z') || key >= 0xc0) {
                fullKeyboard = true;
            }
            this.lastKey = -1;
            this.append((char) key);
        }
    }

    private void multiTap(int key) {
        String chars = KEY_CHARS[key - '0'];
        long now = System.currentTimeMillis();
        if (key == this.lastKey && now - this.lastKeyTime < TAP_DELAY && this.text.length() > 0) {
            this.tapIndex = (this.tapIndex + 1) % chars.length();
            this.text.setCharAt(this.text.length() - 1, this.caseOf(chars.charAt(this.tapIndex)));
        } else {
            this.tapIndex = 0;
            if (!this.append(this.caseOf(chars.charAt(0)))) {
                return;
            }
        }
        this.lastKey = key;
        this.lastKeyTime = now;
    }

    private char caseOf(char c) {
        return this.upperCase ? Character.toUpperCase(c) : c;
    }

    private boolean append(char c) {
        if (this.text.length() >= this.maxLength) {
            return false;
        }
        this.text.append(c);
        return true;
    }

    private void deleteLast() {
        if (this.text.length() > 0) {
            this.text.setLength(this.text.length() - 1);
        }
        this.lastKey = -1;
    }

    /** Runs once a frame: blinks the caret and ends a multi-tap character after its pause. */
    public void update() {
        this.blink++;
        if (this.lastKey != -1 && System.currentTimeMillis() - this.lastKeyTime >= TAP_DELAY) {
            this.lastKey = -1;
        }
    }

    /** True while the field's command has something to do (there is text to delete). */
    public boolean hasCommand() {
        return this.editable && this.text.length() > 0;
    }

    /** The field's soft command: Delete, which removes the last character. */
    public MenuCommand getCommand() {
        if (this.command == null) {
            this.command = new MenuCommand(Strings.delete, new DeleteAction(this));
        }
        return this.command;
    }

    /** Touch: a pointer released on the field opens the phone's text editor with its text. */
    public void release() {
        int px = Game.pointerX;
        int py = Game.pointerY;
        if (this.editable && px >= this.x && px < this.x + this.width && py >= this.y && py < this.y + this.height) {
            new Editor(this).open();
        }
    }

    public void paint(Graphics g) {
        BitmapFont font = Game.font;
        if (this.bordered) {
            Hud.drawBar(this.x, this.y, this.width, this.height, 0x0c1220, g);
            g.setColor(0x8aa0c8);
            g.drawRect(this.x, this.y, this.width - 1, this.height - 1);
        }
        // The end of a text wider than the field is shown.
        String shownText = this.text.toString();
        while (shownText.length() > 0 && font.stringWidth(shownText) > this.width - 10) {
            shownText = shownText.substring(1);
        }
        int textY = this.y + (this.height - font.getHeight()) / 2;
        font.drawString(g, shownText, this.x + 4, textY, 0);
        if (this.editable && (this.blink / 6) % 2 == 0) {
            int caretX = this.x + 5 + font.stringWidth(shownText);
            g.setColor(0xffffff);
            g.drawLine(caretX, textY + 1, caretX, textY + font.getHeight() - 2);
        }
    }

    /** The Delete command's action. */
    private static final class DeleteAction implements Action {
        private final TextInput field;

        DeleteAction(TextInput field) {
            this.field = field;
        }

        public void execute() {
            this.field.deleteLast();
        }
    }

    /** The phone's text editor over the canvas; OK takes its text, both commands return. */
    private static final class Editor implements CommandListener {
        private final TextInput field;
        private final Command okCommand = new Command(Strings.ok, Command.OK, 1);
        private final Command cancelCommand = new Command(Strings.cancel, Command.BACK, 2);
        private Display display;
        private Displayable previous;

        Editor(TextInput field) {
            this.field = field;
        }

        void open() {
            this.display = Display.getDisplay(GameMidlet.instance);
            this.previous = this.display.getCurrent();
            TextBox box = new TextBox(null, this.field.getText(), Math.max(1, this.field.maxLength),
                    javax.microedition.lcdui.TextField.ANY);
            box.addCommand(this.okCommand);
            box.addCommand(this.cancelCommand);
            box.setCommandListener(this);
            this.display.setCurrent(box);
        }

        public void commandAction(Command c, Displayable d) {
            if (c == this.okCommand) {
                this.field.setText(((TextBox) d).getString());
            }
            this.display.setCurrent(this.previous);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("TextInput");
    }

    public static void staticSuperCleaningRoutine() {
        fullKeyboard = false;
    }
}
