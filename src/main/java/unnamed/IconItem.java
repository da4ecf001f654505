package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconItem extends Widget {
    private final int spriteIndex;

    static {
        MultiME.classLoaded("mi");
    }

    IconItem(GameScreen screen, String label, Action action, int spriteIndex) {
        super(label, action);
        this.spriteIndex = spriteIndex;
    }

    public final void paintIcon(Graphics graphics, int x, int y) {
        IconSheet.menuIcons.draw(this.spriteIndex, x, y, 0, 3, graphics);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mi");
    }

    public static void staticSuperCleaningRoutine() {}
}
