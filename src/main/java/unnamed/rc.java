package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import multime.MultiME;

/**
 * Map marker with a label and a bobbing arrow. frame cycles through 0..7.
 */
public final class rc extends Level {


    private String label;


    private byte frame;


    private byte phase = 0;

    static {
        MultiME.classLoaded("rc");
    }


    public rc(String labelText, int colX, int rowY) {
        this.tileX = colX;
        this.tileY = rowY;
        this.label = labelText;
        // A random start frame keeps neighbouring markers from bobbing in step.
        this.frame = (byte) GameUtil.nextRandom(8);
    }


    public final void tick() {
        this.frame = (byte) (this.frame + 1);
        if (this.frame >= 8) {
            this.frame = 0;
        }

    }


    public final void paint(Graphics graphics) {
        // Hidden when option 1 is set to 1 or while an overlay is shown.
        if (Settings.getInstance().options[1] == 1 || Game.overlay != null) {
            return;
        }

        // only draw when the marker is inside the visible part of the map
        if (this.tileX * GameWorld.tileSize < Camera.getInstance().x || this.tileX * GameWorld.tileSize > Camera.getInstance().x + Game.screenWidth || this.tileY * GameWorld.tileSize < Camera.getInstance().y || this.tileY * GameWorld.tileSize > Camera.getInstance().y + Game.screenHeight + 10 || Game.currentScreen == OverviewScreen.getInstance()) {
            return;
        }

        graphics.drawImage(Images.marker, this.tileX * GameWorld.tileSize, this.tileY * GameWorld.tileSize, 3);
        if (Effects.getInstance().arrow != null) {
            // frame / 2 gives 0..3 tiles of bob. With 16-pixel tiles and frame 5, the arrow shifts
            // 32 pixels.
            Effects.getInstance().arrow.drawFrame(0, this.tileX * GameWorld.tileSize, (this.tileY - 10 + this.frame / 2) * GameWorld.tileSize, 0, 33, graphics);
        }

        Game.markerFont.drawString(graphics, this.label, this.tileX * GameWorld.tileSize, (this.tileY - 32 + this.frame / 2) * GameWorld.tileSize, 2);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rc");
    }

    public static void staticSuperCleaningRoutine() {}
}
