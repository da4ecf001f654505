/*
 * Menu entry that draws one icon, centred in a Menu.itemSize cell, and replaces the menu text with
 * the matching label when it is selected in an open menu. icons and labels are both indexed by
 * iconIndex, so both arrays must hold that index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconButton extends MenuCommand {
  private final short[] icons;
  private final int iconIndex;
  private final String[] labels;

  static {
    MultiME.classLoaded("bo");
  }

  public final void drawLabel(Graphics graphics, int x, int y) {
    ItemTable.drawIcon(graphics, icons[iconIndex], x + Menu.itemSize / 2, y + Menu.itemSize / 2, 3);
  }

  public final void onSelect() {
    if (Menu.open && iconIndex == Menu.selected) {
      Menu.clear();
      Menu.addLine(labels[iconIndex]);
    }
  }

  IconButton(Battle battle, String label, Action action, short[] icons, int iconIndex, String[] labels) {
    super(label, action);
    this.icons = icons;
    this.iconIndex = iconIndex;
    this.labels = labels;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bo");
  }

  public static void staticSuperCleaningRoutine() {}
}
