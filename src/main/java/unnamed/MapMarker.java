/*
 * A labeled map marker at a tile position that draws a marker image with a bobbing arrow and label
 * above it. tick advances an eight-step frame counter that starts at a random value. paint draws
 * nothing when setting option 1 equals 1, an overlay is open, the overview screen is current or
 * the marker lies outside the camera's view.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import multime.MultiME;

public final class MapMarker extends Level {


    private String label;


    private byte frame;


    private byte phase = 0;

    static {
        MultiME.classLoaded("rc");
    }


    public MapMarker(String labelText, int colX, int rowY) {
        this.tileX = colX;
        this.tileY = rowY;
        this.label = labelText;
        // Random starting frame, so markers created together bob out of step.
        this.frame = (byte) GameUtil.nextRandom(8);
    }


    public final void tick() {
        // Counts up and wraps back to 0 once it reaches 8: 6, 7, 0, 1 and so on.
        this.frame = (byte) (this.frame + 1);
        if (this.frame >= 8) {
            this.frame = 0;
        }

    }


    public final void paint(Graphics graphics) {
        // Any open overlay hides every marker, and so does setting option 1 being 1.
        if (Settings.getInstance().options[1] == 1 || Game.overlay != null) {
            return;
        }

        // only draw when the marker is inside the visible part of the map
        if (this.tileX * tileSize < Camera.getInstance().x || this.tileX * tileSize > Camera.getInstance().x + Game.screenWidth || this.tileY * tileSize < Camera.getInstance().y || this.tileY * tileSize > Camera.getInstance().y + Game.screenHeight + 10 || Game.currentScreen == OverviewScreen.getInstance()) {
            return;
        }

        graphics.drawImage(Images.marker, this.tileX * tileSize, this.tileY * tileSize, 3);
        if (Effects.getInstance().arrow != null) {
            // frame / 2 gives 0..3 pixels of bob (map pixels, as tileX and tileY).
            Effects.getInstance().arrow.drawFrame(0, this.tileX * tileSize, (this.tileY - 10 + this.frame / 2) * tileSize, 0, 33, graphics);
        }

        // The label sits 32 rows above the tile and bobs by the same frame / 2 offset as the
        // arrow, so the two move together.
        Game.markerFont.drawString(graphics, this.label, this.tileX * tileSize, (this.tileY - 32 + this.frame / 2) * tileSize, 2);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rc");
    }

    public static void staticSuperCleaningRoutine() {}
}
