/*
 * Menu command that runs a given Action and shows entry spriteIndex of the shared menu icon sheet
 * as its label, drawn at the given point with anchor 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconItem extends MenuCommand {
    private final int spriteIndex;

    static {
        MultiME.classLoaded("mi");
    }

    IconItem(GameState screen, String label, Action action, int spriteIndex) {
        super(label, action);
        this.spriteIndex = spriteIndex;
    }

    public final void drawLabel(Graphics graphics, int x, int y) {
        IconSheet.menuIcons.draw(this.spriteIndex, x, y, 0, 3, graphics);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mi");
    }

    public static void staticSuperCleaningRoutine() {}
}
