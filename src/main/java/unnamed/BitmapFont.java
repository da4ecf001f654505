package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A text style of the game: a system font and a colour. The bitmap glyph art of the original is
 * not available, so the system font draws the text.
 */
public final class BitmapFont {
    private final Font font;
    private final int color;

    static {
        MultiME.classLoaded("BitmapFont");
    }

    public BitmapFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    /**
     * Draws s with its top at y. anchorMode 0 puts x at the left edge, 1 at the right edge and 2
     * at the horizontal centre.
     */
    public void drawString(Graphics g, String s, int x, int y, int anchorMode) {
        if (s == null || s.length() == 0) {
            return;
        }
        int anchor = Graphics.TOP | Graphics.LEFT;
        if (anchorMode == 2) {
            anchor = Graphics.TOP | Graphics.HCENTER;
        } else if (anchorMode == 1) {
            anchor = Graphics.TOP | Graphics.RIGHT;
        }
        g.setFont(this.font);
        g.setColor(this.color);
        g.drawString(s, x, y, anchor);
    }

    public int stringWidth(String s) {
        return s == null ? 0 : this.font.stringWidth(s);
    }

    public int getHeight() {
        return this.font.getHeight();
    }

    /**
     * Splits text into lines no wider than width: at line breaks, then between words; a word wider
     * than the line is cut between characters. An empty text gives one empty line.
     */
    public String[] wrap(String text, int width) {
        Vector out = new Vector();
        if (text == null) {
            text = "";
        }
        int start = 0;
        while (true) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                wrapParagraph(text.substring(start), width, out);
                break;
            }
            wrapParagraph(text.substring(start, end), width, out);
            start = end + 1;
        }
        String[] lines = new String[out.size()];
        out.copyInto(lines);
        return lines;
    }

    private void wrapParagraph(String text, int width, Vector out) {
        String line = "";
        int i = 0;
        int n = text.length();
        while (i < n) {
            int space = text.indexOf(' ', i);
            if (space < 0) {
                space = n;
            }
            String word = text.substring(i, space);
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (this.font.stringWidth(candidate) <= width) {
                line = candidate;
            } else {
                if (line.length() > 0) {
                    out.addElement(line);
                }
                // A word wider than the line is cut into pieces that fit.
                while (word.length() > 1 && this.font.stringWidth(word) > width) {
                    int cut = word.length() - 1;
                    while (cut > 1 && this.font.stringWidth(word.substring(0, cut)) > width) {
                        cut--;
                    }
                    out.addElement(word.substring(0, cut));
                    word = word.substring(cut);
                }
                line = word;
            }
            i = space + 1;
        }
        out.addElement(line);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("BitmapFont");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
