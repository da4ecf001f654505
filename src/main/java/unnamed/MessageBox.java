/*
 * Single popup that lists lines of text in a framed panel just above the bottom bar, with a close
 * command in the centre. setLines must run before show or paint, since both rely on the lines, and
 * paint also relies on the height worked out from them. show installs the box as Game.popup only
 * when there is at least one line. Closing hides the popup and drops the shared instance, so the
 * next getInstance builds a fresh box.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;
import multime.MultiME;

public final class MessageBox extends Screen {
    private Vector lines;
    private static MessageBox instance;
    private int scrollY = 0;
    private int boxHeight;
    private int textX;

    static {
        MultiME.classLoaded("mk");
    }

    public static MessageBox getInstance() {
        if (instance == null) {
            instance = new MessageBox();
        }
        return instance;
    }

    public final void onCommand(int command, int value) {
        switch (command) {
            case 0:
                Game.hidePopup();
                // Clearing the instance means a later getInstance starts with no lines rather than
                // reusing this box.
                instance = null;
                break;
            default:
                break;
        }
    }

    public MessageBox() {
        this.centerCommand = new MenuCommand(Strings.close, 0);
    }

    public final void show() {
        if (this.lines != null && this.lines.size() > 0) {
            Game.popup = this;
        }
    }

    public final void paint(Graphics graphics) {
        // The panel's bottom edge sits 10 above the bottom bar; the same field then serves as the
        // running baseline for each line.
        this.scrollY = Game.screenHeight - Game.bottomBarHeight - this.boxHeight - 10;
        Game.panelFrame.draw(graphics, 8, this.scrollY, Game.screenWidth - 16, this.boxHeight, 0);
        this.scrollY += 5 + Metrics.padding - Metrics.lineHeight / 2;
        int i = 0;

        while (i < this.lines.size()) {
            String line = (String) this.lines.elementAt(i);
            Game.textFont.drawString(graphics, line, this.textX, this.scrollY + 3, 0);
            this.scrollY += Metrics.lineHeight;
            ++i;
        }

        super.paint(graphics);
    }

    public final void setLines(Vector lines) {
        this.lines = lines;
        // Height is the lines plus padding on both sides plus 10: 3 lines at line height 12 with
        // padding 4 give 36 + 8 + 10 = 54.
        this.boxHeight = this.lines.size() * Metrics.lineHeight + (Metrics.padding << 1) + 10;
        this.textX = 40;
        // Narrow screens, under 200 wide, indent the text 20 instead of 40.
        if (Game.screenWidth < 200) {
            this.textX = 20;
        }

    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mk");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
