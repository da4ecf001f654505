/*
 * Detail panel drawn in place of a menu label. It repaints the game, then stacks the summary
 * graphic, name, quantity with percent, value and type lines, centred horizontally and one
 * Metrics.lineHeight apart, with an optional icon two lines below the type. It only holds the
 * values given at construction and passes null and 0 to the MenuCommand constructor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

final class ItemInfoPanel extends MenuCommand {
  private final ItemSummary info;
  private final byte quantity;
  private final byte percent;
  private final int value;
  private final short iconId;

  static {
    MultiME.classLoaded("bu");
  }

  public final void drawLabel(Graphics graphics, int x, int y) {
    Game.draw(graphics);
    // The top edge sits below the HUD after two margins, 10 pixels per scale unit and 30 more per
    // scale unit above 1; at scale 2 this is hudTop + 2*margin + 50 + Menu.topOffset.
    int top = Hud.hudTop + (Metrics.margin << 1) + 10 * Metrics.scale + 30 * (Metrics.scale - 1) + Menu.topOffset;
    byte lineHeight = Metrics.lineHeight;
    info.draw(graphics, Game.screenWidth / 2, top, false);
    Game.font.drawString(graphics, new StringBuffer(String.valueOf(Strings.nameLabel)).append(info.name).toString(), Game.screenWidth / 2, top + lineHeight, 2);
    // A quantity of 3 with a percent of 50 prints the label followed by "3 (50%)".
    Game.font.drawString(graphics, (new StringBuffer(String.valueOf(Strings.infoLabels[3]))).append(quantity).append(" (").append(percent).append("%)").toString(), Game.screenWidth / 2, top + (lineHeight << 1), 2);
    Game.font.drawString(graphics, (new StringBuffer(String.valueOf(Strings.valueLabel))).append(value).toString(), Game.screenWidth / 2, top + lineHeight * 3, 2);
    Game.font.drawString(graphics, new StringBuffer(String.valueOf(Strings.typeLabel)).append(": ").toString(), Game.screenWidth / 2, top + (lineHeight << 2), 2);
    // An iconId of -1 means no type icon; any other id must map to an IconSprite, or the cast
    // throws.
    if (iconId != -1) {
      ((IconSprite)ItemTable.get(iconId)).draw(graphics, Game.screenWidth / 2, top + lineHeight * 6, 3);
    }

  }

  ItemInfoPanel(Dialog dialog, String label, int index, ItemSummary info, byte quantity, byte percent, int value, short iconId) {
    super(null, 0);
    this.info = info;
    this.quantity = quantity;
    this.percent = percent;
    this.value = value;
    this.iconId = iconId;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bu");
  }

  public static void staticSuperCleaningRoutine() {}
}
