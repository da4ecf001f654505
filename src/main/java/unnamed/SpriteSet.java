package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * A map animation: one image, the parts cut from it, the frames built from those parts and the
 * order the frames play in.
 */
public final class SpriteSet {
    public Image image;
    /** Frame numbers (indexes into animations) in playing order. */
    public byte[] frameSequence;
    /** The frames: which parts each draws and where. */
    public AnimationData[] animations;
    /** The parts cut from the image. */
    public SpriteFrame[] frames;

    static {
        MultiME.classLoaded("SpriteSet");
    }

    public SpriteSet(Image image, byte[] frameSequence, AnimationData[] animations, SpriteFrame[] frames) {
        this.image = image;
        this.frameSequence = frameSequence;
        this.animations = animations;
        this.frames = frames;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("SpriteSet");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
