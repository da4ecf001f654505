package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemButton2 extends Widget {
    private final Item item;
    private final short[] itemIds;
    private final int slot;
    private final int mode;

    ItemButton2(ItemMenu outer, String topLabel, Action2 action, Item item, short[] items, int index, int mode) {
        super(topLabel, action);
        this.item = item;
        this.itemIds = items;
        this.slot = index;
        this.mode = mode;
    }

    /**
     * typeId -1 marks a placeholder, so the item is looked up from itemIds by slot. If that item
     * is also -1, nothing is drawn.
     */
    public final void drawIcon(Graphics g, int x, int y) {
        Item itemm = this.item;
        if (this.item.typeId == -1) {
            itemm = Resources.getItem(this.itemIds[this.slot]);
        }

        if (itemm.typeId != -1) {
            itemm.draw(g, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
        }
    }

    /**
     * Only for the selected slot, this lists the name, the price when mode is -1, the first stat
     * for equipment, and the player's balance.
     */
    public final void activate() {
        if (this.slot == InfoPanel.selectedIndex) {
            Item itemm = this.item;
            if (this.item.typeId == -1) {
                itemm = Resources.getItem(this.itemIds[this.slot]);
            }

            if (itemm.typeId != -1) {
                InfoPanel.clearLines();
                InfoPanel.addLine(itemm.name);
                if (this.mode == -1) {
                    InfoPanel.addLine(main.canvas.formatCost(itemm.prices[0], itemm.prices[1], false));
                }

                if (itemm instanceof Equipment) {
                    InfoPanel.addLine(Texts.statLabels[0] + ((Equipment) itemm).statValue);
                }

                InfoPanel.addLine(Texts.balanceLabel + main.session.player.balance);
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
