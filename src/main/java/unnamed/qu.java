package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Inventory cell that draws the item icon with a wear bar. Selecting it fills the info panel.
 */
final class qu extends Widget {
    private final InventoryItem unit;


    private final int slot;


    private final int mode;

    static {
        MultiME.classLoaded("qu");
    }

    qu(CharacterScreen screen, String label, Action action, InventoryItem unit, int slot, int mode) {
        super(label, action);
        this.unit = unit;
        this.slot = slot;
        this.mode = mode;
    }


    public final void paint(Graphics graphics, int x, int y) {
        ItemType type = ItemCatalog.get(this.unit.typeId);
        type.paint(graphics, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
        // wear bar: dark background, then the remaining part in colour
        Draw.fillRect(x + 3, y + InfoPanel.cellSize - 3 * Layout.unit, InfoPanel.cellSize - 5, 2 * Layout.unit, 1, graphics);
        // Wear is read as a percentage. With a 40-pixel cell the bar is 35 wide, and wear 20
        // leaves 35 - 20*35/100 = 28 pixels in colour.
        Draw.fillRect(x + 3, y + InfoPanel.cellSize - 3 * Layout.unit, InfoPanel.cellSize - 5 - this.unit.wear * (InfoPanel.cellSize - 5) / 100, 2 * Layout.unit, 11907085, graphics);
    }


    public final void onSelect() {
        // The panel is filled only while it is visible and this cell is the selected slot.
        if (InfoPanel.visible && this.slot == InfoPanel.selectedSlot) {
            ItemType type = ItemCatalog.get(this.unit.typeId);
            InfoPanel.clearLines();
            // Shows what remains, so wear 20 is displayed as 80%.
            InfoPanel.addLine(Texts.wearLabel + (100 - this.unit.wear) + "%");
            String prefix = "";
            if (type.category == 20) {
                prefix = Texts.categoryTwentyPrefix;
            } else if (type.category == 10) {
                prefix = Texts.categoryTenPrefix;
            }

            InfoPanel.addLine(prefix + ItemCatalog.getName(type));
            if (this.unit.description != null && !this.unit.description.equals("")) {
                InfoPanel.addLine(this.unit.description);
            }

            // Mode 0 shows the catalog stat text. Otherwise the rating comes from the base type
            // when baseId >= 0, or from the type itself when it is negative. baseId -2 shows no
            // rating line.
            if (this.mode == 0) {
                InfoPanel.addLine(Texts.statLabels[2] + ": " + ItemCatalog.getStatText(type));
            } else if (type.baseId != -2) {
                byte rating;
                if (type.baseId >= 0) {
                    rating = ((RatedItemType) ItemCatalog.get(type.baseId)).rating;
                } else {
                    rating = ((RatedItemType) type).rating;
                }

                InfoPanel.addLine(Texts.statLabels[2] + ": " + rating);
            }

        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qu");
    }

    public static void staticSuperCleaningRoutine() {}
}
