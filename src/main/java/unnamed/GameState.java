/*
 * Runs the map screen as one shared instance. onEnter loads any map art still missing and binds
 * the world to the logged-in player. update advances the world each frame and points the camera at
 * the middle of the cursor's cell. paint draws in camera-shifted coordinates, then shifts back so
 * the base screen draws in screen space. Most state lives in static fields of GameWorld, Effects
 * and Camera, which this class reads and changes. staticSuperCleaningRoutine clears its own flags
 * and drops the instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Game;
import main.GameMidlet;

import multime.MultiME;

/**
 * The map screen. Each frame it advances the world (objects, effects, turrets, creatures) and
 * keeps the view on the cursor; it draws the cells, the crop plots, the map objects, the turrets,
 * the creatures and the effects, in map coordinates shifted by the camera. The arrow keys (or 2,
 * 4, 6, 8) move the cursor (Effects.cursor); fire (or 5) opens the action menu of the cursor's
 * cell (Battle), the left soft key the map's options (Controls), the right one goes back to the
 * main screen.
 */
public final class GameState extends Screen {
    /**
     * Ids that onCommand dispatches on. The constructor binds options, select and back to the
     * left, centre and right soft keys.
     */
    public static final int CMD_OPTIONS = 1;
    public static final int CMD_ACTIONS = 2;
    public static final int CMD_OVERVIEW = 3;
    public static final int CMD_BACK = 4;

    /** Set while the map is shown as a world or area view: floating texts are then not scaled. */
    public static boolean worldView;
    public static boolean areaView;

    private static GameState instance;

    static {
        MultiME.classLoaded("GameState");
    }

    private GameState() {
        this.leftCommand = new MenuCommand(Strings.options, CMD_OPTIONS);
        this.centerCommand = new MenuCommand(Strings.select, CMD_ACTIONS);
        this.rightCommand = new MenuCommand(Strings.back, CMD_BACK);
    }

    /** The map screen (made on first use). */
    public static GameState current() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    /** Loads the missing map art, takes the logged-in player into the world and shows the map. */
    public void onEnter() {
        // The sheet's frames are as wide as the whole image and tileSize high, so frame n is the
        // nth strip of tiles.png. A failed load leaves it null and paintCells falls back to
        // colours.
        if (GameWorld.tileSheet == null) {
            Image tiles = loadImage("/map/tiles.png");
            if (tiles != null) {
                GameWorld.tileSheet = new FrameStrip(tiles, tiles.getWidth(), GameWorld.tileSize);
            }
        }
        if (GameWorld.shadow == null) {
            GameWorld.shadow = loadImage("/map/shadow.png");
        }
        if (GameWorld.markerImage == null) {
            GameWorld.markerImage = loadImage("/map/marker.png");
        }
        GameWorld.player = GameMidlet.player;
        super.onEnter();
    }

    /**
     * Returns null instead of throwing, so a missing image leaves its field null and is tried
     * again on the next entry.
     */
    private static Image loadImage(String path) {
        try {
            return MultiME.createImage(path, "GameState");
        } catch (IOException e) {
            return null;
        }
    }

    public void update() {
        super.update();
        // Resizes only when the map data changed size, for example a 20x15 map replaced by a 30x20
        // one.
        if (GameWorld.columns != MapData.width || GameWorld.rows != MapData.height) {
            GameWorld.setSize(MapData.width, MapData.height);
        }
        // Backwards, since objects and effects may take themselves out of their list.
        for (int i = GameWorld.objects.size() - 1; i >= 0; i--) {
            // Skips an index that is now past the end because an update removed more than its own
            // element.
            if (i < GameWorld.objects.size()) {
                Level object = (Level) GameWorld.objects.elementAt(i);
                if (object instanceof MapMarker) {
                    ((MapMarker) object).tick();
                } else {
                    object.update();
                }
            }
        }
        updateEffects(GameWorld.anchoredEffects);
        updateEffects(GameWorld.groundEffects);
        updateEffects(GameWorld.airEffects);
        updateEffects(GameWorld.overlayEffects);
        for (int i = 0; Effects.turrets != null && i < Effects.turrets.size(); i++) {
            Turret turret = (Turret) Effects.turrets.elementAt(i);
            // a turret not placed yet has no target to move to
            if (turret.target != null) {
                turret.update();
            }
        }
        for (int i = GameWorld.creatures.size() - 1; i >= 0; i--) {
            ((Creature) GameWorld.creatures.elementAt(i)).update();
        }
        Point cursor = Effects.cursor;
        if (cursor != null) {
            // Focus becomes whatever turretAt finds at the cursor's cell. The camera follows the
            // cell's centre: with tileSize 16, cursor (3, 2) gives 56, 40.
            GameWorld.focus = GameWorld.turretAt(cursor.x, cursor.y);
            Camera.getInstance().follow(cursor.x * GameWorld.tileSize + GameWorld.tileSize / 2, cursor.y * GameWorld.tileSize + GameWorld.tileSize / 2);
        }
    }

    private static void updateEffects(Vector list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            // The same guard as the object loop, since an effect may drop itself or others while
            // advancing.
            if (i < list.size()) {
                Object effect = list.elementAt(i);
                if (effect instanceof SpriteEffect) {
                    ((SpriteEffect) effect).advanceFrame();
                } else if (effect instanceof GameObject) {
                    ((GameObject) effect).update();
                }
            }
        }
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        Camera camera = Camera.getInstance();
        // Everything up to the matching translate is in map coordinates. Undoing it before
        // super.paint keeps the base screen's drawing in screen space.
        g.translate(-camera.x, -camera.y);
        paintCells(g, camera);
        for (int i = 0; Effects.crops != null && i < Effects.crops.size(); i++) {
            ((Crop) Effects.crops.elementAt(i)).paint(g);
        }
        paintEffects(g, GameWorld.groundEffects);
        paintObjects(g);
        for (int i = 0; Effects.turrets != null && i < Effects.turrets.size(); i++) {
            ((Turret) Effects.turrets.elementAt(i)).render(g);
        }
        for (int i = 0; i < GameWorld.creatures.size(); i++) {
            ((Creature) GameWorld.creatures.elementAt(i)).paint(g);
        }
        paintEffects(g, GameWorld.anchoredEffects);
        paintEffects(g, GameWorld.airEffects);
        if (Effects.cursor != null) {
            // A cell spans GameWorld.tileSize times Level.tileSize pixels. The width and height of
            // size - 1 keep the outline inside the cell.
            int size = GameWorld.tileSize * Level.tileSize;
            g.setColor(0xffffff);
            g.drawRect(Effects.cursor.x * size, Effects.cursor.y * size, size - 1, size - 1);
        }
        paintEffects(g, GameWorld.overlayEffects);
        g.translate(camera.x, camera.y);
        super.paint(g);
    }

    /** The visible cells: frames of the tile sheet, or plain colours when its art is missing. */
    private static void paintCells(Graphics g, Camera camera) {
        int size = GameWorld.tileSize * Level.tileSize;
        int first = camera.x / size;
        // The +1 takes in a cell only partly on screen at the edge. With camera.x 100, size 32 and
        // a 176-pixel screen: first is 3 and last is min(columns, 9).
        int last = Math.min(GameWorld.columns, (camera.x + Game.screenWidth) / size + 1);
        int top = camera.y / size;
        int bottom = Math.min(GameWorld.rows, (camera.y + Game.screenHeight) / size + 1);
        for (int row = top; row < bottom; row++) {
            for (int column = first; column < last; column++) {
                int value = GameWorld.tileAt(column * GameWorld.tileSize, row * GameWorld.tileSize);
                // Negative tile values are skipped, leaving the black background.
                if (value < 0) {
                    continue;
                }
                if (GameWorld.tileSheet != null) {
                    // Anchor 3 is HCENTER | VCENTER in MIDP, so the frame is centred on the cell's
                    // middle point.
                    GameWorld.tileSheet.drawFrame(value, column * size + size / 2, row * size + size / 2, 0, 3, g);
                } else {
                    g.setColor(GameWorld.isWalkable(column * GameWorld.tileSize, row * GameWorld.tileSize) ? 0x3c8c3c : 0x6c5c4c);
                    g.fillRect(column * size, row * size, size, size);
                }
            }
        }
    }

    /** The map objects, lower layers first. */
    private static void paintObjects(Graphics g) {
        Vector objects = GameWorld.objects;
        // Each pass finds the smallest layer above the one just drawn, so layers are drawn in
        // rising order without sorting the list. Objects sharing a layer are drawn last to first.
        // The loop ends when no higher layer is left, and an object on Integer.MAX_VALUE is never
        // drawn.
        int layer = Integer.MIN_VALUE;
        while (true) {
            // the lowest layer above the one just drawn
            int next = Integer.MAX_VALUE;
            for (int i = 0; i < objects.size(); i++) {
                int l = ((Level) objects.elementAt(i)).layer;
                if (l > layer && l < next) {
                    next = l;
                }
            }
            if (next == Integer.MAX_VALUE) {
                return;
            }
            layer = next;
            for (int i = objects.size() - 1; i >= 0; i--) {
                if (i < objects.size() && ((Level) objects.elementAt(i)).layer == layer) {
                    ((Level) objects.elementAt(i)).paint(g);
                }
            }
        }
    }

    private static void paintEffects(Graphics g, Vector list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (i < list.size()) {
                Object effect = list.elementAt(i);
                if (effect instanceof SpriteEffect) {
                    ((SpriteEffect) effect).draw(g);
                } else if (effect instanceof GameObject) {
                    ((GameObject) effect).render(g);
                }
            }
        }
    }

    public void handleKey(int key) {
        Point cursor = Effects.cursor;
        int dx = 0;
        int dy = 0;
        // Each arrow code shares a branch with its digit, so either key moves the cursor the same
        // way.
        if (key == -1 || key == '2') {
            dy = -1;
        } else if (key == -2 || key == '8') {
            dy = 1;
        } else if (key == -3 || key == '4') {
            dx = -1;
        } else if (key == -4 || key == '6') {
            dx = 1;
        } else if (key == '5') {
            // The 5 key goes straight to the action menu through the same path as the select
            // command.
            this.onCommand(CMD_ACTIONS, 0);
            return;
        }
        if ((dx != 0 || dy != 0) && cursor != null) {
            // Clamps to the grid: at column 0 a move left stays at 0. If columns is 0, min gives
            // -1 and max lifts it to 0.
            cursor.x = Math.max(0, Math.min(cursor.x + dx, GameWorld.columns - 1));
            cursor.y = Math.max(0, Math.min(cursor.y + dy, GameWorld.rows - 1));
            return;
        }
        // Keys not used here, and arrow keys while there is no cursor, go to the base screen.
        super.handleKey(key);
    }

    public void onCommand(int commandId, int param) {
        Point cursor = Effects.cursor;
        if (commandId == CMD_BACK) {
            // Back does nothing while MainScreen has no instance.
            if (MainScreen.instance != null) {
                MainScreen.instance.onEnter();
            }
        } else if (commandId == CMD_OVERVIEW) {
            OverviewScreen.getInstance().open(this);
        } else if (cursor != null && commandId == CMD_OPTIONS) {
            new Controls(cursor.x, cursor.y).show();
        } else if (cursor != null && commandId == CMD_ACTIONS) {
            new Battle(cursor.x, cursor.y).show();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("GameState");
    }

    public static void staticSuperCleaningRoutine() {
        // Clears the view flags and the instance, so the next current() builds a fresh screen with
        // new commands.
        worldView = false;
        areaView = false;
        instance = null;
    }
}
