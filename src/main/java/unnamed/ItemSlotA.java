/*
 * Menu command fixed to command code 17, whatever command is passed; its value comes from the
 * caller and its label is the item's icon, drawn through ItemTable with anchor 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemSlotA extends MenuCommand {
    private final Item item;

    static {
        MultiME.classLoaded("mo");
    }

    ItemSlotA(GameState screen, String label, int command, int value, Item item) {
        super(label, 17, value);
        this.item = item;
    }

    public final void drawLabel(Graphics graphics, int x, int y) {
        ItemTable.drawIcon(graphics, this.item.iconId, x, y, 3);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mo");
    }

    public static void staticSuperCleaningRoutine() {}
}
