/*
 * Menu entry for one slot of an item list. An item whose typeId is -1 stands for whatever
 * itemIds[slot] names, so drawLabel, showDetails and onSelect each resolve it through ItemTable
 * first. onSelect acts only for the selected slot. It fills the menu text with the item name, a
 * cost line when mode is -1, a stat line for Equipment and the player's balance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;
import multime.MultiME;

final class ItemButton2 extends MenuCommand {
    private final Item item;
    private final short[] itemIds;
    private final int slot;
    private final int mode;

    ItemButton2(Battle outer, String topLabel, Action action, Item item, short[] items, int index, int mode) {
        super(topLabel, action);
        this.item = item;
        this.itemIds = items;
        this.slot = index;
        this.mode = mode;
    }

    public final void drawLabel(Graphics g, int x, int y) {
        Item itemm = this.item;
        if (this.item.typeId == -1) {
            itemm = ItemTable.getItem(this.itemIds[this.slot]);
        }

        // Nothing is drawn when even the resolved item has typeId -1, which leaves the cell empty.
        if (itemm.typeId != -1) {
            itemm.draw(g, x + Menu.itemSize / 2, y + Menu.itemSize / 2, 3);
        }
    }

    /** The item's details page: its picture and name, the amount held and its price. */
    final void showDetails() {
        Item itemm = this.item.typeId == -1 ? ItemTable.getItem(this.itemIds[this.slot]) : this.item;
        WorldEntry held = Effects.findItem(itemm.id);
        // An item that Effects.findItem does not find is shown with an amount of 0.
        new Dialog().showItem(itemm.name, this.slot, ItemSummary.of(itemm), (byte) (held == null ? 0 : held.amount), (byte) 100,
                itemm.prices[0], (short) -1);
    }

    public final void onSelect() {
        if (this.slot == Menu.selected) {
            Item itemm = this.item;
            if (this.item.typeId == -1) {
                itemm = ItemTable.getItem(this.itemIds[this.slot]);
            }

            if (itemm.typeId != -1) {
                Menu.clear();
                Menu.addLine(itemm.name);
                if (this.mode == -1) {
                    Menu.addLine(Game.formatCost(itemm.prices[0], itemm.prices[1], false));
                }

                if (itemm instanceof Equipment) {
                    Menu.addLine(Strings.statLabels[0] + ((Equipment) itemm).statValue);
                }

                Menu.addLine(Strings.balanceLabel + GameMidlet.player.balance);
            }
        }

    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rq");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rq");
    }
}
