/*
 * A short-lived label, either a signed amount with an optional icon or a fixed string, stored in
 * unscaled coordinates. Each tick first spends the delay; then it jumps against its drift
 * direction for two ticks and drifts by speed per tick after that. It takes itself out of
 * Game.floatingTexts once older than 40 ticks. Nothing is painted while the delay lasts.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Game;
import multime.MultiME;

public final class FloatingText {
    private String text = "";
    private int x;
    private int y;
    private int age;
    private int delay;
    private boolean isFixedText = false;
    private Image icon;
    private byte speed;
    private byte fontType = -1;

    static {
        MultiME.classLoaded("md");
    }

    public FloatingText(int x, int y, int amount, int speed, Image icon, int delay) {
        this.delay = delay;
        this.speed = (byte) speed;
        this.x = x;
        this.y = y;
        // Positive amounts get "+" and negative ones keep their "-" from the conversion; zero
        // leaves the text empty while the icon is still drawn.
        if (amount > 0) {
            this.text = "+";
        }
        this.text = this.text + amount;
        if (amount == 0) {
            this.text = "";
        }
        this.icon = icon;
        this.isFixedText = false;
        this.fontType = -1;
    }

    public FloatingText(int x, int y, String curText, int speed, int fontType, int delay) {
        this.delay = delay;
        this.speed = (byte) speed;
        this.x = x;
        this.y = y;
        this.text = curText;
        this.age = 0;
        this.isFixedText = true;
        this.fontType = (byte) fontType;
    }

    public final void tick() {
        if (this.delay > 0) {
            this.delay--;
            return;
        }
        this.age++;
        // Removal happens on the 41st tick, which still moves the text once more; the icon
        // reference is dropped at the same time.
        if (this.age > 40) {
            this.icon = null;
            Game.floatingTexts.removeElement(this);
        }
        // Ages 1 and 2 move -2*speed each, later ticks +speed: with speed 1 it rises 4 and then
        // sinks 1 per tick.
        if (this.age >= 3) {
            this.y += this.speed;
        } else {
            this.y += -2 * this.speed;
        }
    }

    public final void paint(Graphics g) {
        if (this.delay > 0) {
            return;
        }
        int scaleY = Metrics.scale;
        // Coordinates stay unscaled while the game screen is in world or area view.
        if (Game.currentScreen == GameState.current() && (GameState.worldView || GameState.areaView)) {
            scaleY = 1;
        }
        BitmapFont font = Game.numberFont;
        // Amounts use numberFont; fixed text uses infoFont for font type 0 and highlightFont for
        // any other.
        if (this.isFixedText) {
            if (this.fontType == 0) {
                font = Game.infoFont;
            } else {
                font = Game.highlightFont;
            }
        }
        font.drawString(g, this.text, this.x * scaleY, this.y * scaleY, 2);
        if (!this.isFixedText && this.icon != null) {
            // Anchor 33 is horizontal centre plus bottom, so the icon sits centred on the same
            // point as the text.
            g.drawImage(this.icon, this.x * scaleY, this.y * scaleY, 33);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("md");
    }

    public static void staticSuperCleaningRoutine() {}
}
