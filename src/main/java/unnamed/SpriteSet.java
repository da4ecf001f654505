package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * A map animation: one image, the parts cut from it, the frames built from those parts and the
 * order the frames play in. AnimatedSprite and SpriteEffect read the same data under two sets of
 * names (sequence/frameSequence, parts/frames, and the AnimationData and SpriteFrame aliases);
 * the constructor makes each pair refer to the same data.
 */
public final class SpriteSet {
    public Image image;
    /** Frame numbers (indexes into animations) in playing order. */
    public byte[] frameSequence;
    public byte[] sequence;
    /** The frames: which parts each draws and where. */
    public AnimationData[] animations;
    /** The parts cut from the image. */
    public SpriteFrame[] frames;
    public SpriteFrame[] parts;

    static {
        MultiME.classLoaded("SpriteSet");
    }

    public SpriteSet(Image image, byte[] frameSequence, AnimationData[] animations, SpriteFrame[] frames) {
        this.image = image;
        this.frameSequence = frameSequence;
        this.sequence = frameSequence;
        this.animations = animations;
        this.frames = frames;
        this.parts = frames;
        for (int i = 0; i < animations.length; i++) {
            AnimationData frame = animations[i];
            frame.partIds = frame.data;
            frame.offsetX = frame.xs;
            frame.offsetY = frame.ys;
        }
        for (int i = 0; i < frames.length; i++) {
            SpriteFrame part = frames[i];
            part.id = part.frameIndex;
            part.x = part.srcX;
            part.y = part.srcY;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("SpriteSet");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
