/*
 * Menu command whose label is entry spriteIndex of the shared menu icon sheet, drawn at the given
 * point with anchor 3; the screen argument is not stored.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconButton3 extends MenuCommand {
    private final int spriteIndex;

    static {
        MultiME.classLoaded("ml");
    }

    IconButton3(GameState screen, String label, int command, int spriteIndex) {
        super(label, command);
        this.spriteIndex = spriteIndex;
    }

    public final void drawLabel(Graphics graphics, int x, int y) {
        IconSheet.menuIcons.draw(this.spriteIndex, x, y, 0, 3, graphics);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ml");
    }

    public static void staticSuperCleaningRoutine() {}
}
