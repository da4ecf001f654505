package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * A panel shown over the current screen. While open it is Game.overlay and the active dialog, so
 * the screen below keeps drawing and the overlay gets the keys and commands.
 */
public class Overlay extends Screen {

    static {
        MultiME.classLoaded("Overlay");
    }

    /** Shows this overlay over the current screen. */
    public void open() {
        Game.overlay = this;
        Game.activeDialog = this;
    }

    /** Closes the open overlay, if any; the screen below gets the keys again. */
    public static void close() {
        if (Game.overlay != null && Game.activeDialog == Game.overlay) {
            Game.activeDialog = null;
        }
        Game.overlay = null;
    }

    /** Dims the screen below, draws the overlay's own content, then the soft commands. */
    public void paint(Graphics g) {
        Game.paintShade(g);
        this.paintPanel(g);
        super.paint(g);
    }

    /** The overlay's own content; a plain overlay has none. */
    protected void paintPanel(Graphics g) {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Overlay");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
