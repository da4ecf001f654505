package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * An object on the map (GameWorld.objects): markers, map entities, floating items and the objects
 * the editor places. Positions are in map pixels.
 */
public class Level {
    /** Screen pixels per map pixel when map objects are drawn (the map is drawn unscaled). */
    public static int tileSize = 1;

    /** The id the world's lookups find the object by. */
    public int objectId;
    /** The item type the object shows. */
    public short typeId;
    public byte entityType;
    /** Drawing order on the map: lower layers are drawn first. */
    public int layer;
    /** Position of moving objects, and what the lookups report. */
    public int posX;
    public int posY;
    /** Anchor of fixed entities and markers, drawn at tileX * tileSize. */
    public int tileX;
    public int tileY;
    /** Position the editor keeps for the object. */
    public int x;
    public int y;
    public int height;

    static {
        MultiME.classLoaded("Level");
    }

    public Level() {
    }

    public Level(int entityType, int posX, int posY, int layer, int typeId) {
        this.entityType = (byte) entityType;
        this.posX = posX;
        this.posY = posY;
        this.layer = layer;
        this.typeId = (short) typeId;
    }

    /** Advances the object by one frame; a plain object has nothing to advance. */
    public void update() {
    }

    /** Draws the object's item type centred on its cell in map coordinates, as the editor shows it. */
    public void paint(Graphics g) {
        ItemInfo type = ItemTable.get(this.typeId);
        if (type != null) {
            type.paint(g, this.posX + GameWorld.tileSize / 2, this.posY + GameWorld.tileSize / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Level");
        tileSize = 1;
    }

    public static void staticSuperCleaningRoutine() {
        tileSize = 0;
    }
}
