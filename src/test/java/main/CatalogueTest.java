/*
 * Checks, after one login as carol, that the art and catalogue loaded at start cover what the farm
 * reads. The first test follows the farm's held ids, turret levels and an empty plot's menu into
 * ItemTable and UnitRecords and checks that the images exist with the expected sizes. The second
 * test walks every catalogue entry and checks that base ids and animation frames point at entries
 * that exist. Both tests read only the state that the @BeforeClass start and login leave.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Animation;
import unnamed.Battle;
import unnamed.Crop;
import unnamed.Effects;
import unnamed.GameWorld;
import unnamed.Item;
import unnamed.ItemInfo;
import unnamed.ItemTable;
import unnamed.RatedItemType;
import unnamed.Turret;
import unnamed.UnitRecords;
import unnamed.WorldEntry;

/** Art and catalogue: both load at start through the suite's resources. */
public class CatalogueTest {
    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
        GameDriver.logIn("carol");
    }

    @Test
    public void farmIdsResolveToEntriesWithPictures() throws Exception {
        // Takes the first two seeds and the first two inventory entries, so the login farm must
        // hold at least two of each or elementAt throws.
        Vector held = new Vector();
        for (int i = 0; i < 2; i++) {
            held.addElement(Effects.seeds.elementAt(i));
            held.addElement(Effects.inventory.elementAt(i));
        }
        for (int i = 0; i < held.size(); i++) {
            // Each WorldEntry id goes through ItemTable.getItem, and the item's spriteIndex and
            // iconId then pick the sprite and icon whose images must be loaded.
            Item item = ItemTable.getItem(((WorldEntry) held.elementAt(i)).id);
            assertNotNull(ItemTable.sprites[item.spriteIndex].image);
            assertNotNull(ItemTable.getIcon(item.iconId).image);
        }
        for (int i = 0; i < Effects.turrets.size(); i++) {
            Turret turret = (Turret) Effects.turrets.elementAt(i);
            // turret.level indexes the record's slots, one image id per level, and that image must
            // be 128 pixels high.
            assertEquals(128, ItemTable.getImage(UnitRecords.recordFor(turret.type).slots[turret.level]).height);
        }
        // the empty plot's menu offers the held seeds
        Crop empty = (Crop) Effects.crops.elementAt(2);
        assertEquals(2, new Battle(empty.column, empty.row).entries.size());
        assertEquals(18, Effects.cropIcons.height);
        assertEquals(81, GameWorld.tileSheet.frameCount);
    }

    /** Rules callers rest on: a base id names a rated type, an animation has 4 drawable frames. */
    @Test
    public void entriesHoldWhatTheirCallersRead() {
        for (Enumeration e = ItemTable.items.elements(); e.hasMoreElements();) {
            ItemInfo info = (ItemInfo) e.nextElement();
            // A negative baseId means the entry has no base.
            assertTrue(info.baseId < 0 || ItemTable.get(info.baseId) instanceof RatedItemType);
            if (info instanceof Animation) {
                Animation animation = (Animation) info;
                assertEquals(4, animation.frameIds.length);
                for (int i = 0; i < 4; i++) {
                    int id = animation.frameIds[i];
                    // For typeId 2000 and above a frame id is an image id. Below that, it indexes
                    // ItemTable.frames, whose imageIndex picks a sheet.
                    assertNotNull(animation.typeId >= 2000 ? ItemTable.getImage(id).image
                            : ItemTable.getSheet(ItemTable.frames[id].imageIndex).image);
                }
            }
        }
    }
}
