package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class MessageBox extends Popup {
    private Vector lines;
    private static MessageBox instance;
    private int scrollY = 0;
    private int boxHeight;
    private int textX;

    static {
        MultiME.classLoaded("mk");
    }

    public static MessageBox getInstance() {
        if (instance == null) {
            instance = new MessageBox();
        }
        return instance;
    }

    public final void onCommand(int command, int value) {
        switch (command) {
            case 0:
                main.canvas.closePopup();
                instance = null;
                break;
            default:
                break;
        }
    }

    public MessageBox() {
        this.softkey = new Widget(Texts.close, 0);
    }

    public final void show() {
        if (this.lines != null && this.lines.size() > 0) {
            main.canvas.popup = this;
        }
    }

    public final void paint(Graphics graphics) {
        this.scrollY = main.canvas.height - main.canvas.softkeyHeight - this.boxHeight - 10;
        main.canvas.panel.draw(graphics, 8, this.scrollY, main.canvas.width - 16, this.boxHeight, 0);
        this.scrollY += 5 + Layout.padding - Layout.lineHeight / 2;
        int i = 0;

        while (i < this.lines.size()) {
            String line = (String) this.lines.elementAt(i);
            main.canvas.textFont.drawString(graphics, line, this.textX, this.scrollY + 3, 0);
            this.scrollY += Layout.lineHeight;
            ++i;
        }

        super.paint(graphics);
    }

    public final void setLines(Vector lines) {
        this.lines = lines;
        this.boxHeight = this.lines.size() * Layout.lineHeight + (Layout.padding << 1) + 10;
        this.textX = 40;
        if (main.canvas.width < 200) {
            this.textX = 20;
        }

    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mk");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
