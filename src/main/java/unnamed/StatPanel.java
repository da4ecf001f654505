/*
 * A menu entry without a text label that paints six labeled values from a StatSheet in a column
 * starting just right of the horizontal center. The free menu height is split into seven equal
 * rows, and each value is vertically centered in its row.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class StatPanel extends MenuCommand {
    private final StatSheet stats;

    static {
        MultiME.classLoaded("qw");
    }

    /**
     * The screen and label arguments are not kept, and the entry is built with a null label.
     */
    StatPanel(CharacterScreen screen, String label, Action action, StatSheet stats) {
        super(null, action);
        this.stats = stats;
    }


    public final void drawLabel(Graphics graphics, int x, int y) {
        int textX = Menu.width / 2 + 7;
        byte rows = 7;
        // Seven rows are used for six values. Example: menu height 300, hudTop 40 and margin 10
        // give (300-40-20)/7 = 34 pixels per row.
        int rowHeight = (Menu.height - Hud.hudTop - (Metrics.margin << 1)) / rows;
        int rowY = rowHeight / 2 - CharacterScreen.statFont.getHeight() / 2;
        CharacterScreen.drawStat(graphics, Strings.panelLabels[0] + this.stats.titleSuffix, textX, rowY, this.stats.titleValue);
        CharacterScreen.drawStat(graphics, Strings.panelLabels[1], textX, rowY += rowHeight, this.stats.secondValue);
        CharacterScreen.drawStat(graphics, Strings.panelLabels[2], textX, rowY += rowHeight, this.stats.thirdValue);
        CharacterScreen.drawStat(graphics, Strings.panelLabels[3], textX, rowY += rowHeight, this.stats.fourthValue);
        CharacterScreen.drawStat(graphics, Strings.panelLabels[4], textX, rowY += rowHeight, this.stats.fifthValue);
        // The last row adds rowHeight without storing it, since no row follows.
        CharacterScreen.drawStat(graphics, Strings.panelLabels[5], textX, rowY + rowHeight, this.stats.sixthValue);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qw");
    }

    public static void staticSuperCleaningRoutine() {}
}
