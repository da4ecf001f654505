package unnamed;

import java.util.Vector;

import main.Game;

import multime.MultiME;

/**
 * The action menu built for a map cell. On an empty plot it offers the held seeds, to plant one
 * there (Navigator.place); on a planted plot or a turret it offers the held items, to use one on
 * it (NetworkManager.sendTarget); on an empty cell it offers the turrets, to move one there
 * (Navigator.moveUnit). An item entry offers its details page (Menu's Details).
 */
public final class Battle {
    /** The turret on the cell of the last menu built, or null. */
    public static Turret selected;
    /** The menu last shown: items chosen from it are used on its target. */
    public static Battle selectedTarget;

    public final int tileX;
    public final int tileY;
    /** What items are used on: the turret's slot or the plot's index; -1 for nothing. */
    public int targetId = -1;
    /** The menu entries (MenuCommand). */
    public final Vector entries = new Vector();

    static {
        MultiME.classLoaded("Battle");
    }

    public Battle(int tileX, int tileY) {
        this.tileX = tileX;
        this.tileY = tileY;
        selected = GameWorld.turretAt(tileX, tileY);
        Crop crop = GameWorld.cropAt(tileX, tileY);
        Vector held;
        if (selected != null) {
            this.targetId = selected.typeId;
            held = Effects.inventory;
        } else if (crop != null) {
            this.targetId = Effects.crops.indexOf(crop);
            Effects.select(Effects.getInstance(), crop);
            held = crop.seedId == -1 ? Effects.seeds : Effects.inventory;
        } else {
            // an empty cell: each turret, by slot, can be moved here (ShowSubmenuAction)
            String[] labels = new String[Effects.turrets.size()];
            short[] icons = new short[labels.length];
            for (int i = 0; i < labels.length; i++) {
                Turret turret = (Turret) Effects.turrets.elementAt(i);
                labels[i] = turret.targetName;
                icons[i] = MapData.getRecord(turret.type).stageId;
            }
            for (int i = 0; i < labels.length; i++) {
                this.entries.addElement(new IconButton(this, labels[i], new ShowSubmenuAction(this, labels, i, tileX, tileY), icons, i, labels));
            }
            return;
        }
        // Only items the item table knows can be drawn; an entry's slot is its place in the menu.
        int count = 0;
        short[] ids = new short[held == null ? 0 : held.size()];
        for (int i = 0; i < ids.length; i++) {
            short id = ((WorldEntry) held.elementAt(i)).id;
            if (ItemTable.getItem(id) != null) {
                ids[count++] = id;
            }
        }
        for (int i = 0; i < count; i++) {
            Action action;
            if (selected == null && crop.seedId == -1) {
                action = new PlaceItemAction(this, tileX, tileY, ids[i]);
            } else {
                action = new SelectItemAction(this, new ItemEntry(ids[i]));
            }
            Item item = ItemTable.getItem(ids[i]);
            this.entries.addElement(new ItemButton2(this, item.name, action, item, ids, i, 0));
        }
    }

    /** Opens the menu; false when the cell offers nothing. */
    public boolean show() {
        if (this.entries.size() == 0) {
            return false;
        }
        selectedTarget = this;
        Game.menu.show(this.entries, 0);
        return true;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Battle");
    }

    public static void staticSuperCleaningRoutine() {
        selected = null;
        selectedTarget = null;
    }
}
