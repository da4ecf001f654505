package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A sprite animation drawn on the map. It plays once through its frame sequence and is then
 * removed from the World list that its anchorMode selects.
 */
public final class SpriteEffect extends DrawableBase {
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
        SpriteData data;
        boolean remove = ((data = Resources.getSpriteData(this.spriteId)) != null && ++this.frameIndex < data.frameSequence.length) ? false :
            true;
        if (remove) {
            this.removeFromList();
        }
    }

    public final void draw(Graphics g) {
        SpriteData sprite;
        // Nothing is drawn while a transition runs on the map screen, or when the sprite data is
        // missing.
        if ((main.canvas.transitionTicks <= 0 || main.canvas.activeScreen != MapScreen.getInstance()) && (sprite = Resources.getSpriteData(this.spriteId)) != null) {
            // Mode 0 follows a map object. Its position is recomputed on every draw from the
            // object plus the offsets, and the effect removes itself once the object is gone.
            if (this.anchorMode == 0) {
                MapObject tile;
                if ((tile = World.findObject(this.tileId)) == null) {
                    this.removeFromList();
                    return;
                }

                this.posX = tile.posX + offsetX;
                this.posY = tile.posY + offsetY;
            }

            final int xx = this.posX;
            final int yy = this.posY;
            final byte index = this.frameIndex;
            Graphics graphics = g;
            SpriteData data = sprite;
            final AnimationData animData = data.animations[data.frameSequence[index]];
            // Each part of the current frame is drawn at its own xs/ys offset. Units are unscaled
            // and multiplied by ScreenMetrics.scale, so scale 2, posX 10 and part offset 3 give x
            // 26.
            for (int i = 0; i < animData.xs.length; ++i) {
                final byte b = animData.data[i];
                final int xxx = xx;
                final int yyy = yy;
                Graphics graphics2 = g;
                SpriteData data2 = sprite;
                int j = 0;

                SpriteFrame spriteframe;

                // find the frame whose id matches this part
                while (true) {
                    if (j >= data2.frames.length) {
                        spriteframe = null;
                        break;
                    }

                    if (data2.frames[j].frameIndex == b) {
                        spriteframe = data2.frames[j];
                        break;
                    }

                    ++j;
                }

                final SpriteFrame frame = spriteframe;
                graphics2.drawRegion(sprite.image, frame.srcX * ScreenMetrics.scale, frame.srcY * ScreenMetrics.scale, frame.width * ScreenMetrics.scale, frame.height * ScreenMetrics.scale, 0, xxx * ScreenMetrics.scale + animData.xs[i] * ScreenMetrics.scale, yyy * ScreenMetrics.scale + animData.ys[i] * ScreenMetrics.scale, 0);
            }

        }
    }

    /**
     * Each anchorMode value owns one World list. Any other value belongs to no list, so nothing is
     * removed.
     */
    private void removeFromList() {
        switch (anchorMode) {
            case 0: {
                World.anchoredEffects.removeElement(this);
                return;
            }
            case 1: {
                World.groundEffects.removeElement(this);
                return;
            }
            case 2: {
                World.airEffects.removeElement(this);
                return;
            }
            case 3: {
                World.overlayEffects.removeElement(this);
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
