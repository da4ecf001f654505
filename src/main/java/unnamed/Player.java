/*
 * Holds a player's data as public fields that other code fills, plus the position and figure used
 * to draw it. paint looks up the figure's animation in ItemTable and draws only its first frame.
 * Animations with typeId 2000 or more take a separate image per frame; the rest cut a region from
 * a shared sheet, with frame coordinates given in unscaled units and multiplied by Metrics.scale.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

/** A player: the logged-in one (GameMidlet.player) or one described by the server. */
public final class Player {
    public int id;
    /**
     * Starts as an empty string so drawing the name needs no null check.
     */
    public String nick = "";
    /** Numbers the server sends about the player; index 1 is set by the farm packets 60 and 75. */
    public int[] stats = new int[6];
    public int rank;
    public int rankProgress;
    public int balance;
    public int level;
    public int primaryBonus;
    public int primaryPercent;
    public int secondaryBonus;
    public int secondaryPercent;
    /** Equipped item per slot; -1 is empty. */
    public int[] slots = {-1, -1};
    public Vector items = new Vector();
    public int tileX;
    public int tileY;
    public byte status;
    public byte condition;
    /** Position in the world, figure and movement. */
    public int posX;
    public int posY;
    public int spriteId;
    public byte facing;
    public boolean hidden;
    public int speedPercent = 100;

    static {
        MultiME.classLoaded("Player");
    }

    public void setName(String name) {
        this.nick = name;
    }

    public void setGold(int gold) {
        this.balance = gold;
    }

    public void addItem(InventoryItem item) {
        this.items.addElement(item);
    }

    /** Draws the figure's first frame at (x, y), mirrored when asked. */
    public void paint(Graphics g, int x, int y, boolean mirrored) {
        Animation animation = ItemTable.getAnimation(this.spriteId);
        // A missing animation or typeId -1 means the figure has nothing to draw.
        if (animation == null || animation.typeId == -1) {
            return;
        }
        int frame = 0;
        int transform = mirrored ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE;
        // Offsets are in unscaled units; both are scaled before they are added to the pixel
        // position.
        int offsetX = animation.offsetsX[frame] * Metrics.scale;
        int drawY = y + animation.offsetsY[frame] * Metrics.scale;
        if (animation.typeId >= 2000) {
            SpriteImage bitmap = ItemTable.getImage(animation.frameIds[frame]);
            if (bitmap == null || bitmap.frame == -1 || bitmap.image == null) {
                return;
            }
            // When mirrored the left edge becomes x - offsetX - width, reflecting the box around
            // x: offsetX 2 and width 20 span x+2..x+22 normally and x-22..x-2 mirrored.
            g.drawRegion(bitmap.image, 0, 0, bitmap.width, bitmap.height, transform,
                    x + offsetX - (mirrored ? (offsetX << 1) + bitmap.width * Metrics.scale : 0), drawY, 0);
        } else {
            // Sheet frames are scaled on both the source region and its size, because the sheet
            // image is held at the scaled resolution.
            SpriteFrame part = ItemTable.frames[animation.frameIds[frame]];
            Image sheet = ItemTable.getSheet(part.imageIndex).image;
            if (sheet == null) {
                return;
            }
            g.drawRegion(sheet, part.srcX * Metrics.scale, part.srcY * Metrics.scale,
                    part.width * Metrics.scale, part.height * Metrics.scale, transform,
                    x + offsetX - (mirrored ? (offsetX << 1) + part.width * Metrics.scale : 0), drawY, 0);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Player");
    }

    public static void staticSuperCleaningRoutine() {}
}
