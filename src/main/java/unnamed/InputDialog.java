/*
 * Single shared text-entry screen: one borderless, editable TextInput of at most 40 characters,
 * with cancel and send soft commands. The input's centre command is the screen's centre command.
 * Painting and updating follow one of two paths: with touch the soft bar is drawn and driven here,
 * and without touch the superclass handles it. A call to open arms the dialog and records a
 * TextListener. Send (command 1) then hands the text to that listener, clears the field and
 * disarms the dialog. Key presses reach the input only while the static active flag is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

public final class InputDialog extends Screen {
    public static InputDialog instance;
    private TextInput input;
    /**
     * Shared by every use of the dialog; handleKey forwards keys only while it is true.
     */
    public static boolean active;
    public TextListener callback;
    /**
     * Time of the last accepted send, in milliseconds, used to drop repeat sends.
     */
    private long lastTime;

    static {
        MultiME.classLoaded("kf");
        active = false;
    }

    protected InputDialog() {
        this.leftCommand = new MenuCommand(Strings.cancel, 0);
        this.rightCommand = new MenuCommand(Strings.send, 1);
        this.input = new TextInput();
        this.input.bordered = false;
        this.input.setEditable(true);
        // Layout runs first because it sets the input width, and the centring on the next line
        // depends on that width.
        this.layout();
        // With a screen width of 240, layout sets the width to 230, so x is (240 - 230) / 2 = 5, a
        // 5-pixel margin on each side.
        this.input.x = (Game.screenWidth - this.input.width) / 2;
        this.input.setMaxLength(40);
        this.centerCommand = this.input.getCommand();
    }

    public void layout() {
        // Puts the input just above the bottom bar with a 5-pixel gap. On touch screens it sits
        // two line spacings higher.
        this.input.y = Game.screenHeight - Game.barHeight - this.input.height - 5;
        if (Touch.enabled) {
            this.input.y -= 2 * Metrics.lineSpacing;
        }

        this.input.width = Game.screenWidth - 10;
    }

    public void paint(Graphics g) {
        if (Touch.enabled) {
            Game.paintBackground(g);
            Game.softBar.paintFrame(g);
            // The soft-bar commands are skipped while a popup is open on the touch main view.
            if (Game.popup == null || Game.view != Touch.mainView) {
                Game.softBar.paint(g, this.leftCommand, this.rightCommand, this.centerCommand);
            }
        } else {
            super.paint(g);
        }

        this.input.paint(g);
    }

    public void update() {
        this.input.update();
        // A touch pointer event goes to the soft bar instead of the superclass update.
        if (Touch.enabled && Game.pointerState != 0) {
            Game.softBar.update(this.leftCommand, this.rightCommand, this.centerCommand);
        } else {
            super.update();
        }
    }

    public void onCommand(int id, int groupId) {
        MultiME.out.println(new StringBuffer("commandTab: ").append(id).toString());
        switch(id) {
            case 0:
                this.input.setText("");
                active = false;
                this.input.setEditable(true);
                break;

            case 1:
                // Example: if a send is accepted at t=10000, one at t=11500 is dropped because
                // 1500 < 2000, and one at t=12000 goes through.
                long time = System.currentTimeMillis();
                // ignore a second send within 2000 ms
                if (time - this.lastTime < 2000L) {
                    return;
                }

                // lastTime is updated only when a callback receives the text, so a send with no
                // callback does not start the 2000 ms window.
                if (this.callback != null) {
                    this.callback.onText(this.input.getText());
                    this.input.setText("");
                    active = false;
                    this.input.setEditable(true);
                    this.lastTime = time;
                }
                break;
            default:
                break;
        }
    }

    public void handleKey(int keyCode) {
        if (active) {
            this.input.keyPressed(keyCode);
        }

    }

    /**
     * Does nothing while another dialog is active. The type is fed to the input as a key press,
     * and the dialog is armed only if that leaves non-empty text. Layout is redone in both cases.
     */
    public void open(int type, TextListener callback) {
        if (Game.activeDialog == null) {
            this.input.keyPressed(type);
            if (!this.input.getText().equals("")) {
                this.callback = callback;
                active = true;
            }

            this.layout();
        }
    }

    public void onConfirm() {
        this.input.setText("");
        active = false;
        this.input.setEditable(true);
        // In touch item mode it also leaves that mode, zeroes menu position 4 and refreshes the
        // menu.
        if (Touch.enabled && MenuState.itemMode) {
            MenuState.itemMode = false;
            MenuState.getInstance().positions[4] = 0;
            Game.menu.refresh();
        }

    }

    public static InputDialog getInstance() {
        return instance == null ? (instance = new InputDialog()) : instance;
    }


    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kf");
        InputDialog.active = false;
    }

    /**
     * Dropping the instance makes the next getInstance build a new dialog, and the active flag is
     * reset with it.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        active = false;
    }
}
