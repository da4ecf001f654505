package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Game;

import multime.MultiME;

/**
 * The shared images: the backdrop behind the splash and the menus (Game.background), and the
 * map marker. Both are drawn here, since no art for them ships with the game.
 */
public final class Images {
    public static Image marker;

    private Image backdrop;

    static {
        MultiME.classLoaded("Images");
    }

    /** Builds the images for the current screen size. */
    public void load() {
        this.backdrop = Image.createImage(Game.screenWidth, Game.screenHeight);
        Graphics g = this.backdrop.getGraphics();
        for (int row = 0; row < Game.screenHeight; row++) {
            int shade = row * 96 / Game.screenHeight;
            g.setColor(0x10 + shade / 3, 0x30 + shade, 0x10 + shade / 4);
            g.drawLine(0, row, Game.screenWidth, row);
        }
        marker = Image.createImage(9, 9);
    }

    public void paint(Graphics g) {
        if (this.backdrop == null) {
            Game.paintBackground(g);
        } else {
            g.drawImage(this.backdrop, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Images");
    }

    public static void staticSuperCleaningRoutine() {
        marker = null;
    }
}
