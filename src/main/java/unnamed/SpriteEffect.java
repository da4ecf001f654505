package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import multime.MultiME;

/**
 * A sprite animation drawn on the map. It plays once through its frame sequence and is then
 * removed from the GameWorld list that its anchorMode selects.
 */
public final class SpriteEffect extends GameObject {
    public short spriteId;
    public short offsetX;
    public short offsetY = 0;
    public int tileId;
    public byte anchorMode;
    private byte frameIndex;

    public SpriteEffect() {
        this.offsetX = 0;
        this.layer = 6;
        this.frameIndex = 0;
    }

    /**
     * Moves to the next frame. The effect is removed after its last frame, or when its sprite data
     * can't be found. The index only increases when the data exists.
     */
    public final void advanceFrame() {
        SpriteSet data;
        boolean remove = ((data = ItemTable.getSpriteSet(this.spriteId)) != null && ++this.frameIndex < data.frameSequence.length) ? false :
            true;
        if (remove) {
            this.removeFromList();
        }
    }

    public final void draw(Graphics g) {
        SpriteSet sprite;
        // Nothing is drawn while a transition runs on the map screen, or when the sprite data is
        // missing.
        if ((Game.transitionFrames <= 0 || Game.currentScreen != GameState.current()) && (sprite = ItemTable.getSpriteSet(this.spriteId)) != null) {
            // Mode 0 follows a map object. Its position is recomputed on every draw from the
            // object plus the offsets, and the effect removes itself once the object is gone.
            if (this.anchorMode == 0) {
                Level tile;
                if ((tile = GameWorld.findObject(this.tileId)) == null) {
                    this.removeFromList();
                    return;
                }

                this.posX = tile.posX + offsetX;
                this.posY = tile.posY + offsetY;
            }

            final int xx = this.posX;
            final int yy = this.posY;
            final AnimationData animData = sprite.animations[sprite.frameSequence[this.frameIndex]];
            // Each part of the current frame is drawn at its own xs/ys offset. Units are unscaled
            // and multiplied by Metrics.scale, so scale 2, posX 10 and part offset 3 give x
            // 26.
            for (int i = 0; i < animData.xs.length; ++i) {
                final byte b = animData.data[i];
                int j = 0;

                SpriteFrame spriteframe;

                // find the frame whose id matches this part
                while (true) {
                    if (j >= sprite.frames.length) {
                        spriteframe = null;
                        break;
                    }

                    if (sprite.frames[j].frameIndex == b) {
                        spriteframe = sprite.frames[j];
                        break;
                    }

                    ++j;
                }

                g.drawRegion(sprite.image, spriteframe.srcX * Metrics.scale, spriteframe.srcY * Metrics.scale, spriteframe.width * Metrics.scale, spriteframe.height * Metrics.scale, 0, xx * Metrics.scale + animData.xs[i] * Metrics.scale, yy * Metrics.scale + animData.ys[i] * Metrics.scale, 0);
            }

        }
    }

    /**
     * Each anchorMode value owns one GameWorld list. Any other value belongs to no list, so nothing is
     * removed.
     */
    private void removeFromList() {
        switch (anchorMode) {
            case 0: {
                GameWorld.anchoredEffects.removeElement(this);
                return;
            }
            case 1: {
                GameWorld.groundEffects.removeElement(this);
                return;
            }
            case 2: {
                GameWorld.airEffects.removeElement(this);
                return;
            }
            case 3: {
                GameWorld.overlayEffects.removeElement(this);
            }
            default: {
                return;
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rj");
    }

    public static void staticSuperCleaningRoutine() {}

    static {
        MultiME.classLoaded("rj");
    }
}
