package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A full-screen monster page. It draws the background and the monster, then name, attack with
 * defense percent, hit points and drops, one line height apart.
 */
final class DetailsPanel extends Widget {
    private final Monster monster;
    private final byte attack;
    private final byte defense;
    private final int hitPoints;
    private final short iconId;

    DetailsPanel(MonsterDialog outer, String title, int slot, Monster monster, byte attack, byte defense, int hitPoints,
            short iconId) {
        // The title and slot arguments are not kept; the base gets null and 0.
        super(null, 0);
        this.monster = monster;
        this.attack = attack;
        this.defense = defense;
        this.hitPoints = hitPoints;
        this.iconId = iconId;
    }

    public final void drawIcon(Graphics g, int x, int y) {
        main.canvas.drawBackground(g);
        // startY grows with scale. At scale 1 the scale terms add 10; at scale 2 they add 20 + 30
        // = 50. The top bar, two margins and the panel top are added on top.
        final int startY = TopBar.height + (ScreenMetrics.margin << 1) + 10 * ScreenMetrics.scale + 30 * (ScreenMetrics.scale - 1) + InfoPanel.top;
        final byte topH = ScreenMetrics.lineHeight;
        this.monster.draw(g, main.canvas.width / 2, startY, false);
        main.canvas.font.drawString(g, Texts.nameLabel + this.monster.name, main.canvas.width / 2, startY + topH, 2);
        main.canvas.font.drawString(g, Texts.statLabels[3] + this.attack + " (" + this.defense + "%)", main.canvas.width / 2, startY
                + (topH << 1), 2);
        main.canvas.font.drawString(g, Texts.hitPointsLabel + this.hitPoints, main.canvas.width / 2, startY + topH * 3, 2);
        main.canvas.font.drawString(g, Texts.dropsLabel + ": ", main.canvas.width / 2, startY + (topH << 2), 2);
        // -1 means no drop. Otherwise the item must be a DropItem, and its icon sits two line
        // heights below the drops label.
        if (this.iconId != -1) {
            final DropItem icon;
            (icon = (DropItem) Resources.getItem(this.iconId)).draw(g, main.canvas.width / 2, startY + topH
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
