package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * Base of the screens, dialogs and popups: three soft commands, drawing, updates, keys and
 * commands. The canvas forwards each frame and each key to Game.currentScreen.
 */
public class Screen {
    /** Key codes of the left and right soft keys and of fire, as the emulated phones send them. */
    public static final int KEY_LEFT_SOFT = -6;
    public static final int KEY_RIGHT_SOFT = -7;
    public static final int KEY_FIRE = -5;

    public static int menuIndex;

    public MenuCommand leftCommand;
    public MenuCommand rightCommand;
    public MenuCommand centerCommand;

    static {
        MultiME.classLoaded("Screen");
    }

    /** Makes this screen the one the canvas updates and paints. */
    public void onEnter() {
        Game.currentScreen = this;
    }

    public void update() {
        if (Touch.enabled && Game.pointerState != 0 && Game.topmost() == this) {
            Game.softBar.update(this.leftCommand, this.rightCommand, this.centerCommand);
        }
    }

    /** Draws what lies under the soft bar; screens shown behind an overlay draw through this. */
    public void paintContent(Graphics g) {
        this.paint(g);
    }

    /** Draws the soft command bar over what the subclass painted. */
    public void paint(Graphics g) {
        Game.softBar.paintFrame(g);
        Game.softBar.paint(g, this.leftCommand, this.rightCommand, this.centerCommand);
    }

    /** A command with no action of its own arrives as a key with its code (TextEntryPopup closes on 120). */
    public void onCommand(int commandId, int param) {
        this.onKey(commandId, 0);
    }

    /** A key event from the canvas: state 0 is a press, anything else a release. */
    public void onKey(int key, int state) {
        if (state == 0) {
            this.handleKey(key);
        } else {
            this.onKeyReleased(key, state);
        }
    }

    /** A key press; the canvas runs the soft commands itself. */
    public void handleKey(int key) {
    }

    public void onKeyReleased(int key, int state) {
    }

    /** The pointer was released. */
    public void release() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Screen");
    }

    public static void staticSuperCleaningRoutine() {
        menuIndex = 0;
    }
}
