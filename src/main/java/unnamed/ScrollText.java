package unnamed;

import main.Game;

import multime.MultiME;

/**
 * A line of text too wide for its place, scrolled left and back. A negative offset is the pause
 * before the text moves; at the far end the text also pauses, then starts over.
 */
public final class ScrollText {
    /** Frames the text stays still at each end. */
    private static final int PAUSE = 20;

    public String text;
    /** Width of the text in pixels, in Game.textFont. */
    public int width;
    public int offset;
    private int hold;

    static {
        MultiME.classLoaded("ScrollText");
    }

    public ScrollText(String text) {
        this.text = text == null ? "" : text;
        this.width = Game.textFont.stringWidth(this.text);
        this.offset = -PAUSE;
    }

    /** Advances one frame; the text moves until its end shows at the right of the window. */
    public void scroll(int window) {
        int last = this.width - window;
        if (last < 0) {
            last = 0;
        }
        if (this.offset < last) {
            this.offset++;
        } else if (++this.hold > PAUSE) {
            this.hold = 0;
            this.offset = -PAUSE;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ScrollText");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
