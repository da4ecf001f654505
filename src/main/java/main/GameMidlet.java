package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import multime.MultiME;
import unnamed.GameUtil;
import unnamed.Player;
import unnamed.SplashScreen;
import unnamed.StatSheet;

/**
 * The MIDlet: builds the tables, shows the canvas with the splash and runs the game loop, which
 * updates the current screen and repaints it about twenty times a second.
 */
public final class GameMidlet extends MIDlet implements Runnable {
    /** Milliseconds one frame of the loop should take. */
    private static final int FRAME_TIME = 50;

    public static GameMidlet instance;
    /** The logged-in player. */
    public static Player player;
    /** The player's bonuses shown on the character screen. */
    public static StatSheet stats;

    public boolean paused;
    public int pendingKey;
    public String playerName = "";
    public int side;

    private Game game;
    private Thread loop;
    boolean running;

    static {
        MultiME.classLoaded("GameMidlet");
    }

    public GameMidlet() {
        instance = this;
        player = new Player();
        stats = new StatSheet();
    }

    protected void startApp() {
        this.paused = false;
        if (this.game == null) {
            GameUtil.buildTables();
            this.game = new Game();
            Display.getDisplay(this).setCurrent(this.game);
            SplashScreen.getInstance().onEnter();
        }
        if (this.loop == null) {
            this.running = true;
            this.loop = new Thread(this);
            this.loop.start();
        }
    }

    protected void pauseApp() {
        this.paused = true;
    }

    protected void destroyApp(boolean unconditional) {
        this.running = false;
        this.loop = null;
    }

    /** Ends the program. */
    public void exit() {
        this.destroyApp(true);
        this.notifyDestroyed();
    }

    public void run() {
        while (this.running) {
            long start = System.currentTimeMillis();
            if (!this.paused) {
                this.game.updateFrame();
            }
            this.game.repaint();
            this.game.serviceRepaints();
            long rest = FRAME_TIME - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 5 ? rest : 5);
            } catch (InterruptedException ex) {
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("GameMidlet");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        player = null;
        stats = null;
    }
}
