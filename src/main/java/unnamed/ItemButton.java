/*
 * Menu entry for an item: it draws the item's icon centred in a Menu.itemSize cell. Once its index
 * is the selected one, it fills the menu text with the item's name, an optional tile description,
 * a Frame description and the player's name as owner. An item id of -1 sends the lookup through
 * ItemTable using icons[index]; if that entry also has id -1, nothing is drawn or shown.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;

import multime.MultiME;

final class ItemButton extends MenuCommand {
  private final ItemInfo item;
  private final short[] icons;
  private final int index;
  private final int count;

  static {
    MultiME.classLoaded("bp");
  }

  public final void drawLabel(Graphics graphics, int x, int y) {
    ItemInfo shown = item;
    if (item.id == -1) {
      shown = ItemTable.get(icons[index]);
    }

    if (shown.id != -1) {
      shown.draw(graphics, x + Menu.itemSize / 2, y + Menu.itemSize / 2, 3);
    }
  }

  public final void onSelect() {
    if (index == Menu.selected) {
      ItemInfo shown = item;
      if (item.id == -1) {
        shown = ItemTable.get(icons[index]);
      }

      if (shown.id != -1) {
        Menu.clear();
        Menu.addLine(shown.name);
        // A count of -1 adds a line describing the tile at the item's two coords.
        if (count == -1) {
          Menu.addLine(Game.describeTile(shown.coords[0], shown.coords[1], false));
        }

        // Only Frame items carry a description line, prefixed by the first info label.
        if (shown instanceof Frame) {
          Menu.addLine((new StringBuffer(String.valueOf(Strings.infoLabels[0]))).append(((Frame)shown).description).toString());
        }

        Menu.addLine((new StringBuffer(String.valueOf(Strings.ownerLabel))).append(GameMidlet.instance.playerName).toString());
      }

    }
  }

  ItemButton(Battle battle, String label, Action action, ItemInfo item, short[] icons, int index, int count) {
    super(label, action);
    this.item = item;
    this.icons = icons;
    this.index = index;
    this.count = count;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bp");
  }

  public static void staticSuperCleaningRoutine() {}
}
