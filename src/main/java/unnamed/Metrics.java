package unnamed;

import javax.microedition.lcdui.Font;

import multime.MultiME;

/**
 * Static sizes of the interface, for a 240x320 screen at scale 1. The font heights are those of
 * the fonts behind Game.titleFont (proportional bold medium) and Game.textFont (plain small).
 */
public final class Metrics {
    /** Multiplier of all art coordinates. */
    public static int scale;
    /** Multiplier of the icon strips' 1-pixel units (icons are cut at 9 and 13 units). */
    public static int iconSize;
    /** Gap between the screen edge or a bar and a panel. */
    public static int margin;
    /** Gap between a panel's frame and its content. */
    public static int padding;
    /** Height of the title font. */
    public static int fontHeight;
    /** Height of the text font. */
    public static int smallFontHeight;
    /** Gap between two lines of text. */
    public static int lineSpacing;
    /** Distance from one text line to the next. */
    public static byte lineHeight;
    /** Side margin of the chat panel outside touch layout 0. */
    public static int chatMargin;
    /** Gap between the chat tab bar and the first log line. */
    public static int headerOffset;

    static {
        MultiME.classLoaded("Metrics");
        init();
    }

    private static void init() {
        scale = 1;
        iconSize = scale;
        margin = 5;
        padding = 4;
        fontHeight = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM).getHeight();
        smallFontHeight = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
        lineSpacing = 4;
        lineHeight = (byte) (Math.max(fontHeight, smallFontHeight) + lineSpacing);
        chatMargin = 5;
        headerOffset = 4;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Metrics");
        init();
    }

    public static void staticSuperCleaningRoutine() {
        scale = 0;
        iconSize = 0;
        margin = 0;
        padding = 0;
        fontHeight = 0;
        smallFontHeight = 0;
        lineSpacing = 0;
        lineHeight = 0;
        chatMargin = 0;
        headerOffset = 0;
    }
}
