/*
 * Shows a full-screen details page for a monster as a MenuCommand with no label. drawLabel ignores
 * its x and y and repaints the background. It then stacks the monster picture, its name, its
 * attack with the defense percentage, its hit points and a drops heading in a column centred on
 * the screen, one Metrics.lineHeight apart. When there is a drop item, it is drawn further down.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import multime.MultiME;

final class DetailsPanel extends MenuCommand {
    private final Monster monster;
    private final byte attack;
    private final byte defense;
    private final int hitPoints;
    private final short iconId;

    DetailsPanel(Dialog outer, String title, int slot, Monster monster, byte attack, byte defense, int hitPoints,
            short iconId) {
        super(null, 0);
        this.monster = monster;
        this.attack = attack;
        this.defense = defense;
        this.hitPoints = hitPoints;
        this.iconId = iconId;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        Game.paintBackground(g);
        // The column starts below the HUD. At scale 1 the scale terms add 10, and at scale 2 they
        // add 20 + 30 = 50.
        final int startY = Hud.hudTop + (Metrics.margin << 1) + 10 * Metrics.scale + 30 * (Metrics.scale - 1) + Menu.topOffset;
        final byte topH = Metrics.lineHeight;
        this.monster.draw(g, Game.screenWidth / 2, startY, false);
        Game.font.drawString(g, Strings.nameLabel + this.monster.name, Game.screenWidth / 2, startY + topH, 2);
        Game.font.drawString(g, Strings.statLabels[3] + this.attack + " (" + this.defense + "%)", Game.screenWidth / 2, startY
                + (topH << 1), 2);
        Game.font.drawString(g, Strings.hitPointsLabel + this.hitPoints, Game.screenWidth / 2, startY + topH * 3, 2);
        Game.font.drawString(g, Strings.dropsLabel + ": ", Game.screenWidth / 2, startY + (topH << 2), 2);
        // An iconId of -1 means no drop. Any other id must resolve to a DropItem, or the cast
        // throws ClassCastException. Row 5 is left blank, and the icon goes on row 6.
        if (this.iconId != -1) {
            ((DropItem) ItemTable.getItem(this.iconId)).draw(g, Game.screenWidth / 2, startY + topH
                    * 6, 3);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rv");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rv");
    }
}
