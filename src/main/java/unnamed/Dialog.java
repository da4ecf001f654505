package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

/**
 * A details page shown as the active dialog over the current screen: a monster page
 * (DetailsPanel) or an item page (ItemInfoPanel), with a close command.
 */
public class Dialog extends Screen {
    private MenuCommand page;

    static {
        MultiME.classLoaded("Dialog");
    }

    /** Shows a monster's name, attack with defense percent, hit points and drop icon (-1: none). */
    public void showMonster(String title, int slot, Monster monster, byte attack, byte defense, int hitPoints,
            short iconId) {
        this.open(new DetailsPanel(this, title, slot, monster, attack, defense, hitPoints, iconId),
                new CloseDialogAction2(this));
    }

    /** Shows an item's name, quantity with percent, value and type icon (-1: none). */
    public void showItem(String label, int index, ItemSummary info, byte quantity, byte percent, int value,
            short iconId) {
        this.open(new ItemInfoPanel(this, label, index, info, quantity, percent, value, iconId),
                new CloseDialogAction(this));
    }

    private void open(MenuCommand page, Action closeAction) {
        this.page = page;
        this.rightCommand = new MenuCommand(Strings.close, closeAction);
        Game.activeDialog = this;
    }

    /** Hides the page; the screen below gets the keys again. */
    public void close() {
        this.page = null;
        if (Game.activeDialog == this) {
            Game.activeDialog = null;
        }
    }

    public void paint(Graphics g) {
        if (this.page != null) {
            this.page.drawLabel(g, Game.centerX, 0);
        }
        super.paint(g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Dialog");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
