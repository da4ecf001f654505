/*
 * A map object on layer 1, placed by tile coordinates and painted by its type code. paint turns
 * tiles into pixels with tileSize, skips negative types outside the camera's horizontal span, then
 * draws the matching sprite, icon or image, many gated by static state in Effects, Inventory,
 * Equipment and Game. Types -8 and -7 draw spot lists through drawItems.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

import main.GameMidlet;

import multime.MultiME;

public class MapEntity extends Level {
    /**
     * Width in pixels used only by the off-screen test, half on each side of the tile origin.
     */
    public short radius;
    public int type;

    static {
        MultiME.classLoaded("hu");
    }

    public MapEntity() {
        layer = 1;
    }

    public MapEntity(int t, int px, int py, int r) {
        layer = 1;
        type = t;
        tileX = px;
        tileY = py;
        radius = (short) r;
    }

    /**
     * Puts the entity at tile (10000, 10000); a and b are not stored.
     */
    public MapEntity(int a, int b) {
        layer = 1;
        tileX = 10000;
        tileY = 10000;
    }

    /**
     * Culling example: with tileSize 16, tileX 10 and radius 40 the entity covers x 140..180 and
     * is skipped when the camera's x exceeds 180 or x + screenWidth is below 140.
     */
    public void paint(Graphics g) {
        // skip negative types that are horizontally off screen
        if (type < 0 && (tileX * tileSize + radius / 2 < Camera.getInstance().x || tileX * tileSize - radius / 2 > Camera.getInstance().x + Game.screenWidth)) {
            return;
        }
        int px = tileX * tileSize;
        int py = tileY * tileSize;
        switch (type) {
            default:
                break;
            case 0:
                ItemTable.drawIcon(g, 243, px, py, 33);
                break;
            case -2:
                if (Effects.flagRace != -1) {
                    Effects.flagSprite.drawFrame(Effects.flagFrame, px, py, GameMidlet.instance.side == Mode.rightSide ? Orientation.mirror : 0, 3, g);
                }
                break;
            case -3:
                // Anchor 40 is BOTTOM | RIGHT, so the image ends at the tile's pixel origin.
                g.drawImage(Effects.groundImage, px, py, 40);
                break;
            case -9:
                if (Game.marker != null) {
                    g.drawImage(GameWorld.markerImage, px, py, 3);
                    ItemTable.drawIcon(g, 900, px, py + Game.marker.offsetY - 10, 33);
                }
                break;
            case -8:
                drawItems(g, px, py, Effects.primarySpots);
                break;
            case -7:
                drawItems(g, px, py, Effects.secondarySpots);
                break;
            case -6:
                Effects.baseSprite.drawFrame(0, px, py, 0, 3, g);
                if (Inventory.selected != -1) {
                    Effects.baseSprite.drawFrame(1, px, py, 0, 3, g);
                }
                break;
            case -5:
                Effects.stationSprite.drawFrame(0, px, py, 0, 3, g);
                if (Equipment.selected != -1) {
                    Effects.stationSprite.drawFrame(2, px, py, 0, 3, g);
                }
        }
    }

    private static void drawItems(Graphics g, int px, int py, Vector items) {
        for (int j = 0; j < items.size(); j++) {
            Point item = (Point) items.elementAt(j);
            if (item.x * tileSize == px && item.y * tileSize == py) {
                SaveRecord sr = MapData.getRecord(item.typeId);
                if (sr.stageId != -1) {
                    ItemTable.drawIcon(g, sr.stageId, px, py, 3);
                }
                // Once a turret of the spot's type has a positive tickCount, its mapId icon is
                // drawn over the stage icon and the scan ends, leaving later spots undrawn.
                for (int k = 0; k < Effects.turrets.size(); k++) {
                    Turret pt = (Turret) Effects.turrets.elementAt(k);
                    if (pt.type == item.typeId && pt.tickCount > 0) {
                        ItemTable.drawIcon(g, sr.mapId, px, py, 3);
                        return;
                    }
                }
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hu");
    }

    public static void staticSuperCleaningRoutine() {}
}
