/*
 * A lazily created popup listing lines of text near the bottom of the screen, with a center
 * command labelled Strings.close. setItems must run before show or paint, since both read items
 * and paint also uses the height and text x it computes; show installs the popup in Game.popup
 * only when there is at least one line. Command 0 hides it and drops the instance, so the next
 * getInstance builds a fresh one.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

public final class TextPopup extends Screen {
    private Vector items;
    private int height;
    private int drawY = 0;
    private int textX;
    private static TextPopup instance;

    static {
        MultiME.classLoaded("hj");
    }

    public static TextPopup getInstance() {
        if (instance == null) {
            instance = new TextPopup();
        }
        return instance;
    }

    public final void onCommand(int cmd, int p1) {
        switch (cmd) {
            case 0:
                Game.hidePopup();
                instance = null;
                break;
        }
    }

    public TextPopup() {
        centerCommand = new MenuCommand(Strings.close, 0);
    }

    public final void show() {
        if (items == null || items.size() <= 0) {
            return;
        }
        Game.popup = this;
    }

    public final void paint(Graphics g) {
        // the popup sits just above the bottom bar
        drawY = Game.screenHeight - Game.bottomBarHeight - height - 10;
        Game.panelFrame.draw(g, 8, drawY, Game.screenWidth - 16, height, 0);
        drawY += 5 + Metrics.padding - Metrics.lineHeight / 2;
        for (int i = 0; i < items.size(); i++) {
            String s = (String) items.elementAt(i);
            Game.font.drawString(g, s, textX, drawY + 3, 0);
            drawY += Metrics.lineHeight;
        }
        super.paint(g);
    }

    public final void setItems(Vector list) {
        items = list;
        // E.g. 3 lines with lineHeight 16 and padding 4 give 48 + 8 + 10 = 66 pixels.
        height = items.size() * Metrics.lineHeight + (Metrics.padding << 1) + 10;
        textX = 40;
        if (Game.screenWidth < 200) {
            textX = 20;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hj");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
