/*
 * Decodes server packets by type and writes the results into MapData, Effects, the player and
 * GameWorld. handlePacket reads each packet's fields in a fixed order from its input stream; any
 * exception is printed and the rest of that packet is dropped. isBlocked keeps live crop and
 * turret updates out unless the world state is 24 or 53. Packet 60 can open the player's own farm
 * as state 25, and the following farm packet 61 turns 25 into 24. readCropState and readSlotState
 * hold the crop and turret layouts shared by 61, 78 and 79, report changes through
 * Effects.onValueChanged and add an icon effect when a watered, fertilized or slot flag goes from
 * true to false.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import main.Game;
import main.GameMidlet;

import multime.MultiME;

public final class PacketHandler extends PacketWriter implements PacketListener {

    public static PacketHandler instance;


    static{MultiME.classLoaded("ds");}

    /**
     * Types without a case are ignored; cases ending in return or break behave the same.
     */
    public final void handlePacket(Packet pPclPacket) {
        try {
            switch(pPclPacket.type){
                default:
                    break;

                case 54:
                    // Packet 54 carries short x, short y, an unsigned-short length and that many
                    // layer bytes.
                    short sx = pPclPacket.getInput().readShort();
                    short sy = pPclPacket.getInput().readShort();
                    int mlen2 = pPclPacket.getInput().readUnsignedShort();
                    byte[] maplayer2 = new byte[mlen2];
                    for (int i = 0; i < mlen2; i++) maplayer2[i] = pPclPacket.getInput().readByte();
                    MapData.setLayer(sx, sy, maplayer2); return;

                case 55:
                    // Packets 55 and 56 take every remaining byte of the packet as one block.
                    byte[] objectData = new byte[pPclPacket.getInput().available()];
                    pPclPacket.getInput().read(objectData);
                    MapData.loadObjects(objectData);
                    return;

                case 56:
                    byte[] tileData = new byte[pPclPacket.getInput().available()];
                    pPclPacket.getInput().read(tileData);
                    MapData.loadTiles(tileData);
                    return;

                case 60:
                    // Packet 60 carries a list of byte id and short amount, a second list of the
                    // same shape, then an int for stats[1], rank and rankProgress bytes, then two
                    // lists of short id and short amount. The counts are signed bytes.
                    byte entryCount = pPclPacket.getInput().readByte();
                    Vector entries = new Vector();
                    Vector highIdEntries = new Vector();
                    for (int i = 0; i < entryCount; i++) {
                        WorldEntry entry = new WorldEntry();
                        entry.id = pPclPacket.getInput().readByte();
                        entry.amount = pPclPacket.getInput().readShort();
                        // Ids over 100 follow those up to 100 in the first list passed to setInventory.
                        if (entry.id > 100) {
                            highIdEntries.addElement(entry);
                        } else {
                            entries.addElement(entry);
                        }
                    }
                    for (int i = 0; i < highIdEntries.size(); i++) entries.addElement(highIdEntries.elementAt(i));
                    byte entryCount2 = pPclPacket.getInput().readByte();
                    Vector entries2 = new Vector();
                    for (int i = 0; i < entryCount2; i++) {
                        WorldEntry entry = new WorldEntry();
                        entry.id = pPclPacket.getInput().readByte();
                        entry.amount = pPclPacket.getInput().readShort();
                        entries2.addElement(entry);
                    }
                    GameMidlet.player.stats[1] = pPclPacket.getInput().readInt();
                    GameMidlet.player.rank = pPclPacket.getInput().readByte();
                    GameMidlet.player.rankProgress = pPclPacket.getInput().readByte();
                    byte entryCount3 = pPclPacket.getInput().readByte();
                    Vector entries3 = new Vector();
                    for (int i = 0; i < entryCount3; i++) {
                        WorldEntry entry = new WorldEntry();
                        entry.id = pPclPacket.getInput().readShort();
                        entry.amount = pPclPacket.getInput().readShort();
                        entries3.addElement(entry);
                    }
                    byte entryCount4 = pPclPacket.getInput().readByte();
                    Vector entries4 = new Vector();
                    for (int i = 0; i < entryCount4; i++) {
                        WorldEntry entry = new WorldEntry();
                        entry.id = pPclPacket.getInput().readShort();
                        entry.amount = pPclPacket.getInput().readShort();
                        entries4.addElement(entry);
                    }
                    Effects.getInstance();
                    Effects.setInventory(entries, entries2, entries3, entries4);
                    // Outside states 24, 53 and 25 while MapData.loadState is 0, this resets the
                    // map, opens screen 25, loads the player's own farm and enters the game.
                    if (MapData.loadState == 0 && isBlocked() && GameWorld.state != 25) {
                        MapData.reset();
                        Navigator.getInstance().open(25, 0);
                        Effects.resetView();
                        Effects.getInstance().loadFarm(GameMidlet.player.id, false);
                        Game.enterGame();
                    }
                    return;

                case 61: 
                    // Packet 61: a farm id of -1 carries no crop or turret lists, only the two
                    // faction bytes that follow.
                    int farmId = pPclPacket.getInput().readInt();

                    Vector crops = new Vector();
                    Vector towers = new Vector();

                    if (farmId != -1) {
                        int cropCount = pPclPacket.getInput().readByte();

                        for (int i = 0; i < cropCount; i++) {
                            Crop tmp = new Crop();
                            tmp.seedId = pPclPacket.getInput().readByte();
                            // Seed id -1 marks an empty plot with no state bytes after it.
                            if (tmp.seedId == -1) {
                                crops.addElement(tmp);
                            } else {
                                readCropState(tmp, pPclPacket);
                                crops.addElement(tmp);
                            }
                        }


                        int turretCount = pPclPacket.getInput().readByte();
                        // Outside state 24 the turret counters and list are cleared so every
                        // turret is rebuilt from the packet.
                        if (GameWorld.state != 24) {
                            GunTurret.count = 0;
                            Inventory.count = 0;
                            TowerSlot.count = 0;
                            Effects.turrets.removeAllElements();
                        }

                        for (int i = 0; i < turretCount; i++) {
                            Turret turret = null;
                            byte type = pPclPacket.getInput().readByte();
                            int existingCount = Effects.turrets.size();

                            // In state 24 with the same turret count as before, the existing
                            // objects are reused and updated in place.
                            if (GameWorld.state == 24 && existingCount != 0 && existingCount == turretCount) {
                                Effects.getTurret(i);

                                turret = (Turret) Effects.turrets.elementAt(i);
                            } else {
                                SaveRecord sr = MapData.getRecord(type);

                                if (type != -1) {
                                    // The record's level picks the turret class; any other level,
                                    // or type -1, adds no turret and reads no slot state.
                                    switch (sr.level) {
                                        case 1:
                                            turret = new TowerSlot(i, type, (byte) 0);
                                            break;

                                        case 2:
                                            turret = new GunTurret(i, type);
                                            break;

                                        case 3:
                                            turret = new Inventory(i, type);
                                            break;

                                        case 4:
                                            turret = new LaserTurret(i, type, (byte) 0);
                                            break;
                                    }
                                }
                            }

                            if (type != -1 && turret != null) {
                                turret.type = type;
                                readSlotState(turret, pPclPacket);
                                towers.addElement(turret);
                            }
                        }
                    }
                    // The faction bytes follow the lists and are read even when the farm id is -1.
                    byte factionExp = pPclPacket.getInput().readByte();
                    byte factionLvl = pPclPacket.getInput().readByte();
                    Effects.getInstance().setFarm(farmId, crops, towers, factionExp, factionLvl);
                    // the own farm opened by 60 (state 25) is now loaded
                    if (GameWorld.state == 25) {
                        // The farm requested while handling 60 has arrived, so later crop and
                        // turret packets are no longer blocked.
                        GameWorld.state = 24;
                    }
                    break;

                case 72: 
                    byte race = pPclPacket.getInput().readByte();
                    String raceName = pPclPacket.getInput().readUTF();
                    Effects.getInstance().setRace(race, raceName);
                    break;

                case 63: 
                    int x6 = pPclPacket.getInput().readInt();
                    int y6 = pPclPacket.getInput().readInt();
                    short rotation2 = pPclPacket.getInput().readShort();
                    Effects.getInstance().moveObject(x6, y6, rotation2);
                    break;

                case 73: 
                    // Packet 73 skips a leading int before the tower type and item type.
                    pPclPacket.getInput().readInt();

                    byte receiverTowerType = pPclPacket.getInput().readByte();
                    int senderItemType = pPclPacket.getInput().readInt();
                    Effects.getInstance();
                    Effects.upgradeTurret(receiverTowerType, senderItemType);
                    break;

                case 67: 
                    Effects.getInstance();
                    // Packet 67 reads and discards one int before clearing.
                    pPclPacket.getInput().readInt();
                    Effects.clearAll();
                    break;

                case 66: 
                    byte slotId2 = pPclPacket.getInput().readByte();

                    short level2 = pPclPacket.getInput().readShort();
                    Effects.getInstance();
                    Effects.updateEntry(slotId2, level2);
                    break;

                case 51: 
                    // Packet 51 carries a count of x,y short pairs, then price and time ints; only
                    // the count, the y values, the price and the time reach setMaps.
                    byte mapNum = pPclPacket.getInput().readByte();
                    short[] x5 = new short[mapNum];
                    short[] y5 = new short[mapNum];
                    for (int i = 0; i < mapNum; i++) {
                        x5[i] = pPclPacket.getInput().readShort();
                        y5[i] = pPclPacket.getInput().readShort();
                    }
                    int price = pPclPacket.getInput().readInt();
                    int tm = pPclPacket.getInput().readInt();
                    MapData.setMaps(mapNum, y5, price, tm);
                    break;

                case 64: 
                    MultiME.out.println("PLANT_SEED");
                    // Packet 64 skips a leading int before the faction experience and level.
                    pPclPacket.getInput().readInt();
                    byte factionExp2 = pPclPacket.getInput().readByte();
                    byte level2f = pPclPacket.getInput().readByte();
                    Effects.getInstance().plantSeed(factionExp2, level2f);
                    break;

                case 65:
                    // Packet 65 skips a byte and then reads the item id. One unit is taken from
                    // the inventory only when both lookups find the id, and the entry is removed
                    // at zero or less.
                    pPclPacket.getInput().readByte();
                    short entryId = pPclPacket.getInput().readShort();
                    WorldEntry usedEntry;
                    if (Effects.findItem(entryId) != null
                            && (usedEntry = WorldEntry.find(Effects.inventory, entryId)) != null) {
                        usedEntry.amount--;
                        if (usedEntry.amount <= 0) {
                            Effects.inventory.removeElement(usedEntry);
                        }
                    }
                    // a dropped item of the id rises and ends
                    Level drop = GameWorld.findObject(entryId);
                    if (drop instanceof FloatingItem) {
                        ((FloatingItem) drop).launch(-1);
                    }
                    return;

                case 62: 
                    WorldEntry itemType8 = new WorldEntry();
                    // Packet 62 carries a short id and byte amount, while packet 71 below carries
                    // a byte id and no amount.
                    itemType8.id = pPclPacket.getInput().readShort();
                    itemType8.amount = pPclPacket.getInput().readByte();
                    int price6 = pPclPacket.getInput().readInt();
                    byte race6 = pPclPacket.getInput().readByte();
                    Effects.getInstance();
                    Effects.addEntry(itemType8, price6, race6); break;

                case 71: 
                    WorldEntry itemType7 = new WorldEntry();
                    itemType7.id = pPclPacket.getInput().readByte();
                    int price5 = pPclPacket.getInput().readInt();
                    byte race5 = pPclPacket.getInput().readByte();
                    Effects.getInstance();
                    Effects.addEntry(itemType7, price5, race5); break;

                case 69:
                    Effects.getInstance();
                    Effects.showNotice(pPclPacket.getInput().readUTF());
                    return;

                case 74:
                    byte entrySlot = pPclPacket.getInput().readByte();
                    short entryValue = pPclPacket.getInput().readShort();
                    Effects.getInstance();
                    Effects.removeEntry(entrySlot, entryValue);
                    return;

                case 75: 
                    int x7 = pPclPacket.getInput().readInt();
                    int y7 = pPclPacket.getInput().readInt();

                    // Packet 75 sets gold and stats[1] before showing the server's message.
                    GameMidlet.player.setGold(x7);

                    GameMidlet.player.stats[1]=y7;

                    String msg = pPclPacket.getInput().readUTF();
                    Game.showMessage(msg);
                    break;

                case 70: 
                    int item = pPclPacket.getInput().readInt();
                    int travel = pPclPacket.getInput().readInt();
                    byte x4 = pPclPacket.getInput().readByte();
                    String y4 = pPclPacket.getInput().readUTF();
                    Effects.getInstance();
                    Effects.receiveGift(item, travel, x4, y4);
                    break;

                case 79:
                    // Packet 79 is ignored while blocked, and a type of -1 leaves the slot
                    // unchanged.
                    if(isBlocked()) return;
                    byte slotId = pPclPacket.getInput().readByte();
                    byte index = pPclPacket.getInput().readByte();

                    if(index==-1) break;
                    Turret turret2 = Effects.getTurret(slotId);
                    turret2.type = index;
                    readSlotState(turret2, pPclPacket);
                    Effects.getInstance();
                    Effects.refreshTurrets();
                    return;

                case 78:
                    if(isBlocked()) return;
                    byte cropId = pPclPacket.getInput().readByte();
                    // The crop id is used directly as an index into Effects.crops.
                    Crop c = (Crop) Effects.crops.elementAt(cropId);
                    c.seedId = pPclPacket.getInput().readByte();
                    readCropState(c, pPclPacket);

                    Effects.getInstance().refreshCrop(cropId);
                    break;

                case 77:

                    // Packets 76 and 77 hand the whole packet to Listener, which reads their
                    // fields.
                    Listener.handleDetails(pPclPacket); break;

                case 76:
                    Listener.handleList(pPclPacket);

            }

        }
        catch(Exception exception) {
            // Stream errors and failed casts end up here; fields already applied before the
            // failure keep their new values.
            exception.printStackTrace();
        }
    }

    // true poza stanami 24 i 53
    private static boolean isBlocked(){
        // Used by packets 60, 78 and 79.
        if(GameWorld.state!=24 && GameWorld.state!=53) return true;
        return false;
    }

    /**
     * Reads, in order, a short timeLeft in minutes (5 becomes 300 seconds), then condition and
     * stage bytes and the ready, watered and fertilized flags. Each old value is handed to
     * onValueChanged before it is overwritten. A fertilized flag that drops picks icon row
     * 9*iconSize over a dropped watered flag, which picks row 0; the icon is placed at
     * column*tileSize + 11, row*tileSize.
     */
    private static void readCropState(Crop crop, Packet pPclPacket) throws IOException {

        short timeLeft = pPclPacket.getInput().readShort();
        Effects.onValueChanged(crop.timeLeft, timeLeft, crop, null);
        crop.timeLeft = timeLeft;
        crop.timeLeftSeconds = crop.timeLeft * 60;
        byte condition = pPclPacket.getInput().readByte();
        Effects.onValueChanged(crop.condition, condition, crop, null);
        crop.condition = condition;
        crop.stage = pPclPacket.getInput().readByte();
        crop.ready = pPclPacket.getInput().readBoolean();
        int iconY=-1;
        boolean watered = pPclPacket.getInput().readBoolean();
        if(!watered && crop.watered)
            iconY = 0;

        crop.watered = watered;
        boolean fertilized = pPclPacket.getInput().readBoolean();
        if(!fertilized && crop.fertilized)
            iconY = 9 * Metrics.iconSize;

        crop.fertilized = fertilized;

        if(iconY>=0){

            Game.addEffect(0, crop.column * GameWorld.tileSize + 11, crop.row * GameWorld.tileSize, -1, GameUtil.cropImage(0, iconY, 13 * Metrics.iconSize, 9 * Metrics.iconSize, Effects.cropIcons.image), -1);
        }
    }

    /**
     * Reads an int timer, a health byte, a skipped byte, a tickCount byte, an alive flag and two
     * slot flags. A dropped second flag picks icon row 13*iconSize over a dropped first flag. The
     * flags are stored only after the comparison.
     */
    private static void readSlotState(Turret turret, Packet pPclPacket) throws IOException {
        turret.timer = pPclPacket.getInput().readInt();
        byte p = pPclPacket.getInput().readByte();
        Effects.onValueChanged(turret.healthPercent, p, null, turret);
        turret.healthPercent = p;

        pPclPacket.getInput().readByte();

        turret.tickCount = pPclPacket.getInput().readByte();
        turret.alive = pPclPacket.getInput().readBoolean();

        boolean flag0 = pPclPacket.getInput().readBoolean();
        boolean flag1 = pPclPacket.getInput().readBoolean();

        int iconY=-1;

        if(!flag0 && turret.slotFlags[0]) iconY=0;
        if(!flag1 && turret.slotFlags[1]) iconY = 13 * Metrics.iconSize;

        if(iconY>=0)
            Game.addEffect(0, turret.posX, turret.posY-turret.height, -1, GameUtil.cropImage(0, iconY, 9 * Metrics.iconSize, 13 * Metrics.iconSize, Effects.turretIcons.image), -1);

        turret.slotFlags[0] = flag0;
        turret.slotFlags[1] = flag1;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ds");
    }

    /**
     * Clears the static instance.
     */
    public static void staticSuperCleaningRoutine() {
        instance=null;
    }

}
