/*
 * A menu entry for one inventory item. It paints the item's icon with a wear bar, fills the menu's
 * info lines when its slot is the selected one, and can open a details dialog. The wear value
 * drives both the bar length and the printed percentage left. mode picks the third info line: stat
 * text for 0, otherwise a rating.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class InventoryCell extends MenuCommand {
    private final InventoryItem unit;


    /**
     * Position of this cell in the menu; it is compared with Menu.selected so only the highlighted
     * cell writes the info lines.
     */
    private final int slot;


    /**
     * A value of 0 shows the stat text in onSelect; any other value shows a rating read from a
     * RatedItemType.
     */
    private final int mode;

    static {
        MultiME.classLoaded("qu");
    }

    InventoryCell(CharacterScreen screen, String label, Action action, InventoryItem unit, int slot, int mode) {
        super(label, action);
        this.unit = unit;
        this.slot = slot;
        this.mode = mode;
    }


    public final void drawLabel(Graphics graphics, int x, int y) {
        ItemType type = ItemTable.get(this.unit.typeId);
        type.paint(graphics, x + Menu.itemSize / 2, y + Menu.itemSize / 2, 3);
        // wear bar: dark background, then the remaining part in colour
        Hud.drawBar(x + 3, y + Menu.itemSize - 3 * Metrics.scale, Menu.itemSize - 5, 2 * Metrics.scale, 1, graphics);
        // The colored bar shrinks with wear. With a 35-pixel track, wear 40 gives 35 - 40*35/100 =
        // 35 - 14 = 21 pixels.
        Hud.drawBar(x + 3, y + Menu.itemSize - 3 * Metrics.scale, Menu.itemSize - 5 - this.unit.wear * (Menu.itemSize - 5) / 100, 2 * Metrics.scale, 11907085, graphics);
    }


    public final void onSelect() {
        // Does nothing unless the menu is open and this cell is the highlighted one, so other
        // cells never overwrite the lines.
        if (Menu.open && this.slot == Menu.selected) {
            ItemType type = ItemTable.get(this.unit.typeId);
            Menu.clear();
            Menu.addLine(Strings.wearLabel + (100 - this.unit.wear) + "%");
            String prefix = "";
            if (type.category == 20) {
                prefix = Strings.categoryTwentyPrefix;
            } else if (type.category == 10) {
                prefix = Strings.categoryTenPrefix;
            }

            Menu.addLine(prefix + ItemTable.getName(type));
            if (this.unit.description != null && !this.unit.description.equals("")) {
                Menu.addLine(this.unit.description);
            }

            if (this.mode == 0) {
                Menu.addLine(Strings.statLabels[2] + ": " + ItemTable.getStatText(type));
            } else if (type.baseId != -2) {
                byte rating;
                if (type.baseId >= 0) {
                    rating = ((RatedItemType) ItemTable.get(type.baseId)).rating;
                } else {
                    rating = ((RatedItemType) type).rating;
                }

                Menu.addLine(Strings.statLabels[2] + ": " + rating);
            }

        }
    }

    /** The item's details page: its picture and name, one held, what is left of it and its price. */
    final void showDetails() {
        ItemInfo type = ItemTable.get(this.unit.typeId);
        // Types that are not an Item get a price of 0. The count argument is fixed at 1, and the
        // last argument is fixed at -1.
        new Dialog().showItem(type.name, this.slot, ItemSummary.of(type), (byte) 1, (byte) (100 - this.unit.wear),
                type instanceof Item ? ((Item) type).prices[0] : 0, (short) -1);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qu");
    }

    public static void staticSuperCleaningRoutine() {}
}
