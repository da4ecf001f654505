/*
 * A menu entry with no text label that paints a player's portrait, an optional companion beside it
 * and a column of stat lines. For the local player the first bonus line comes from the global
 * stats; for anyone else it comes from the player's own fields. A bonus line appears only when one
 * of its values is positive, and each shown line moves the next one down by one line height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;
import multime.MultiME;

final class PlayerDetail extends MenuCommand {
    private final Player trade;


    private final ChasingMonster bonus;


    private final ScrollText info;

    static {
        MultiME.classLoaded("qz");
    }

    PlayerDetail(String label, Action action, Player trade, ChasingMonster bonus, ScrollText info) {
        // The label argument is ignored, and the entry is built with a null label.
        super(null, action);
        this.trade = trade;
        this.bonus = bonus;
        this.info = info;
    }


    public final void drawLabel(Graphics graphics, int x, int y) {
        this.trade.paint(graphics, Menu.width / 2, 37 * Metrics.scale, false);
        if (this.bonus != null) {
            this.bonus.paint(graphics, Menu.width / 2 + 15 * Metrics.scale, 37 * Metrics.scale, this.trade.condition);
        }

        int lineY = 40 * Metrics.scale;
        int lineHeight = 15 * Metrics.scale;
        Game.textFont.drawString(graphics, Strings.titleLabel + this.trade.level, 0, lineY, 0);
        if (this.trade.id == GameMidlet.player.id) {
            // The local player's line always prints the percent, even when it is 0. Other players'
            // lines leave the percent text out when it is 0.
            if (GameMidlet.stats.flatBonus > 0 || GameMidlet.stats.percentBonus > 0) {
                lineY += lineHeight;
                Game.textFont.drawString(graphics, Strings.statLabels[0] + GameMidlet.stats.flatBonus + " + " + GameMidlet.stats.percentBonus + "%", 0, lineY, 0);
            }
        } else if (this.trade.primaryBonus > 0 || this.trade.primaryPercent > 0) {
            lineY += lineHeight;
            Game.textFont.drawString(graphics, Strings.statLabels[0] + this.trade.primaryBonus + " + "
                    + (this.trade.primaryPercent > 0 ? this.trade.primaryPercent + "%" : ""), 0, lineY, 0);
        }

        if (this.trade.secondaryBonus > 0 || this.trade.secondaryPercent > 0) {
            lineY += lineHeight;
            Game.textFont.drawString(graphics, Strings.statLabels[1] + this.trade.secondaryBonus + " + "
                    + (this.trade.secondaryPercent > 0 ? this.trade.secondaryPercent + "%" : ""), 0, lineY, 0);
        }

        // long text scrolls horizontally
        int offset = 0;
        // Only text wider than 125 scaled units scrolls, with 100 scaled units passed to scroll. A
        // negative offset is treated as 0, so the text is never shifted right.
        if (this.info.width > 125 * Metrics.scale) {
            this.info.scroll(100 * Metrics.scale);
            if (this.info.offset >= 0) {
                offset = this.info.offset;
            }
        }

        lineY += lineHeight;
        Game.textFont.drawString(graphics, this.info.text, 0 - offset, lineY, 0);
        // The second-slot line goes one line below the info text when slot 1 is not -1. lineY is
        // not advanced for it because nothing follows.
        if (this.trade.slots[1] != -1) {
            Game.textFont.drawString(graphics, CharacterScreen.getSecondSlotText(), 0, lineY + lineHeight, 0);
        }

    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qz");
    }

    public static void staticSuperCleaningRoutine() {}
}
