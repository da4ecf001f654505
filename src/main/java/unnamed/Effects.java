package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.Game;

import multime.MultiME;

/**
 * The farm being shown and its cursor: crops, turrets, the held items, the farm's experience and
 * level, the race flag, the map art of the farm, and the board state that the farm's actions set
 * (tool state, target, view). The server's packets (PacketHandler) change it.
 */
public final class Effects {
    private static Effects instance;

    /** Columns kept free at the left and at the right of the farm field. */
    public static int mapLeft;
    public static int mapRight;

    /** Turret objects in server order; each one's typeId is its slot. */
    public static Vector turrets = new Vector();
    /** Crop plots in server order (a plot's index is its id in updates). */
    public static Vector crops = new Vector();
    /** Held items (WorldEntry): items of byte ids up to 100, seeds, two lists of short ids. */
    public static Vector inventory = new Vector();
    public static Vector seeds = new Vector();
    public static Vector stock = new Vector();
    public static Vector extras = new Vector();
    /** Map spots (Point with typeId) drawn by the map entities of type -8 and -7. */
    public static Vector primarySpots = new Vector();
    public static Vector secondarySpots = new Vector();

    /** First field of the farm packet; -1 when it came without crops and turrets. */
    public static int farmId = -1;
    public static byte farmExp;
    public static byte farmLevel;
    /** Price and race of the last item added. */
    public static int lastPrice;
    public static byte lastRace;
    /** The last gift received. */
    public static int giftItem;
    public static int giftValue;
    public static byte giftKind;
    /** Race shown by the map flag; -1 for none. */
    public static int flagRace = -1;
    public static int flagFrame;
    public static String raceName;

    /** Icon sheets of the effect shown when a crop or a turret loses water or fertilizer. */
    public static SpriteImage cropIcons;
    public static SpriteImage turretIcons;
    /** Icons 0 and 1 over a focused turret with slot flag 0 or 1 set. */
    public static IconSheet effectSprites;
    public static FrameStrip flagSprite;
    public static FrameStrip baseSprite;
    public static FrameStrip stationSprite;
    public static Image groundImage;

    /** The map cell the cursor is on. */
    public static Point cursor = new Point();
    /** The farm (its owner's id) that board commands go to. */
    public static int boardId;
    public static byte toolState;
    /** Index of the crop last selected, -1 for none. */
    public static int lastTarget = -1;

    /** Marker arrow drawn over map markers; null when its art is missing. */
    public FrameStrip arrow;
    /** Commands of the action menu for the current selection. */
    public Vector commands = new Vector();
    /** The value given with the last board state. */
    public int stateValue;
    public Crop selected;
    public ViewState view;
    /** Rotation of the last moved object. */
    public short rotation;

    static {
        MultiME.classLoaded("Effects");
        loadArt();
    }

    private Effects() {
        Image image = loadImage("/farm/arrow.png");
        if (image != null) {
            this.arrow = new FrameStrip(image, image.getWidth(), image.getHeight());
        }
    }

    public static Effects getInstance() {
        if (instance == null) {
            instance = new Effects();
        }
        return instance;
    }

    /** The image at the path, or null when it is missing. */
    private static Image loadImage(String path) {
        try {
            return MultiME.createImage(path, "Effects");
        } catch (IOException e) {
            return null;
        }
    }

    /** A strip of the image cut into frames of its width and the given height, or null. */
    private static FrameStrip loadStrip(String path, int frames) {
        Image image = loadImage(path);
        if (image == null) {
            return null;
        }
        // frames 0 means square frames.
        int frameHeight = frames > 0 ? image.getHeight() / frames : image.getWidth();
        return frameHeight > 0 ? new FrameStrip(image, image.getWidth(), frameHeight) : null;
    }

    private static SpriteImage loadSheet(String path) {
        Image image = loadImage(path);
        return image != null ? new SpriteImage(image) : new SpriteImage();
    }

    private static void loadArt() {
        cropIcons = loadSheet("/farm/crops.png");
        turretIcons = loadSheet("/farm/turrets.png");
        effectSprites = IconSheet.load("/farm/effects.png", 2);
        flagSprite = loadStrip("/farm/flag.png", 0);
        baseSprite = loadStrip("/farm/base.png", 2);
        stationSprite = loadStrip("/farm/station.png", 3);
        groundImage = loadImage("/farm/ground.png");
    }

    /** Keeps the four item lists of the inventory packet. */
    public static void setInventory(Vector items, Vector seedList, Vector stockList,
            Vector extraList) {
        inventory = items;
        seeds = seedList;
        stock = stockList;
        extras = extraList;
    }

    /** Puts the cursor back on the first cell and forgets the selection and board state. */
    public static void resetView() {
        cursor.x = 0;
        cursor.y = 0;
        lastTarget = -1;
        toolState = 0;
        if (instance != null) {
            instance.selected = null;
            instance.view = null;
            instance.stateValue = 0;
        }
    }

    /**
     * Makes the owner's farm the board and asks the server for it (request 61: int owner id,
     * boolean flag), which answers with the farm packet 61.
     */
    public void loadFarm(int ownerId, boolean flag) {
        boardId = ownerId;
        Packet packet = new Packet((byte) 61);
        try {
            packet.getOutput().writeInt(ownerId);
            packet.getOutput().writeBoolean(flag);
            SocketClient.getInstance().send(packet);
        } catch (IOException e) {
            e.printStackTrace();
        }
        packet.close();
    }

    /**
     * Takes the farm packet: the crops are laid out on the field and replace the old ones, the
     * turrets replace the old ones (new ones are spawned), and the experience and level are kept.
     * With id -1 the lists are empty and only the experience and level change.
     */
    public void setFarm(int id, Vector newCrops, Vector towers, byte exp, byte level) {
        farmId = id;
        farmExp = exp;
        farmLevel = level;
        if (id == -1) {
            return;
        }
        crops.removeAllElements();
        for (int i = 0; i < newCrops.size(); i++) {
            Crop crop = (Crop) newCrops.elementAt(i);
            placeCrop(crop, i);
            crops.addElement(crop);
        }
        for (int i = 0; i < towers.size(); i++) {
            Turret turret = (Turret) towers.elementAt(i);
            if (!turrets.contains(turret)) {
                turret.onSpawn();
            }
        }
        turrets.removeAllElements();
        for (int i = 0; i < towers.size(); i++) {
            turrets.addElement(towers.elementAt(i));
        }
    }

    /** Crops lie in rows of four plots, from two columns past mapLeft and from row three. */
    private static void placeCrop(Crop crop, int index) {
        crop.place(mapLeft + 2 + index % 4, 3 + index / 4);
    }

    /** The turret in the slot, or null when the slot is empty. */
    public static Turret getTurret(int slot) {
        for (int i = 0; i < turrets.size(); i++) {
            Turret turret = (Turret) turrets.elementAt(i);
            if (turret.typeId == slot) {
                return turret;
            }
        }
        return null;
    }

    /** Spawns the turrets that have not been placed yet. */
    public static void refreshTurrets() {
        for (int i = 0; i < turrets.size(); i++) {
            Turret turret = (Turret) turrets.elementAt(i);
            if (turret.target == null) {
                turret.onSpawn();
            }
        }
    }

    /** After an update of the crop at the index: a selected crop becomes the last target again. */
    public void refreshCrop(int index) {
        if (this.selected != null && this.selected == crops.elementAt(index)) {
            lastTarget = index;
            GameUtil.updateHash();
        }
    }

    /**
     * Shows the change of a value of a crop or a turret on the farm as a floating number over
     * it. Objects not on the farm yet (a new farm being read) show nothing.
     */
    public static void onValueChanged(int oldValue, int newValue, Crop crop, Turret turret) {
        if (oldValue == newValue) {
            return;
        }
        int x;
        int y;
        if (crop != null && crops.contains(crop)) {
            x = crop.pixelX + GameWorld.tileSize / 2;
            y = crop.pixelY;
        } else if (turret != null && turrets.contains(turret)) {
            x = turret.posX;
            y = turret.posY - turret.height;
        } else {
            return;
        }
        Game.addEffect(newValue - oldValue, x, y, -1, null, 0);
    }

    /**
     * The race: an item type, the player's figure, and its name. The flag shows the race; the
     * first time, the name is put over the flag (MapMarker) and the player's companion comes.
     */
    public void setRace(byte race, String name) {
        flagRace = race;
        raceName = name;
        Player player = GameWorld.player;
        player.spriteId = race;
        if (GameWorld.companionOf(player) == null) {
            for (int i = GameWorld.objects.size() - 1; i >= 0; i--) {
                Object flag = GameWorld.objects.elementAt(i);
                if (flag instanceof MapEntity && ((MapEntity) flag).type == -2) {
                    GameWorld.add(new MapMarker(name, ((MapEntity) flag).tileX, ((MapEntity) flag).tileY));
                }
            }
            ChasingMonster.images[0] = ChasingMonster.images[1] = GameWorld.shadow;
            GameWorld.creatures.addElement(new ChasingMonster(player));
        }
    }

    /** A moved object (answer to Navigator.moveUnit): the turret moved stands on the cell, the cursor too. */
    public void moveObject(int x, int y, short rotation) {
        Turret moved = getTurret(Navigator.getInstance().movedKind);
        if (moved != null) {
            moved.target = new Point(x * GameWorld.tileSize + GameWorld.tileSize / 2, y * GameWorld.tileSize + GameWorld.tileSize / 2);
            moved.defaultPose(moved.target.x, moved.target.y);
        }
        cursor.x = x;
        cursor.y = y;
        this.rotation = rotation;
    }

    /** Raises every turret of the type by one level, up to the last image its record has. */
    public static void upgradeTurret(byte type, int itemType) {
        UnitRecord record = UnitRecords.recordFor(type);
        for (int i = 0; i < turrets.size(); i++) {
            Turret turret = (Turret) turrets.elementAt(i);
            if (turret.type == type && record != null && turret.level + 1 < record.slots.length) {
                turret.level++;
                turret.frameHeight = 0;
            }
        }
    }

    /** Empties every plot and removes every turret. */
    public static void clearAll() {
        for (int i = 0; i < crops.size(); i++) {
            Crop crop = (Crop) crops.elementAt(i);
            crop.seedId = -1;
            crop.timeLeft = 0;
            crop.timeLeftSeconds = 0;
            crop.condition = 0;
            crop.stage = 0;
            crop.ready = false;
            crop.watered = false;
            crop.fertilized = false;
        }
        turrets.removeAllElements();
        GunTurret.count = 0;
        Inventory.count = 0;
        TowerSlot.count = 0;
        LaserTurret.count = 0;
    }

    /** Sets the amount of a seed; a seed not held is added, and one at zero or below dropped. */
    public static void updateEntry(byte id, short amount) {
        WorldEntry entry = WorldEntry.find(seeds, id);
        if (entry == null) {
            entry = new WorldEntry();
            entry.id = id;
            seeds.addElement(entry);
        }
        entry.amount = amount;
        if (entry.amount <= 0) {
            seeds.removeElement(entry);
        }
    }

    /** Takes the amount of an item out of the inventory; it is dropped at zero or below. */
    public static void removeEntry(byte id, short amount) {
        WorldEntry entry = WorldEntry.find(inventory, id);
        if (entry != null) {
            entry.amount -= amount;
            if (entry.amount <= 0) {
                inventory.removeElement(entry);
            }
        }
    }

    /**
     * Adds a bought or given item to the inventory, onto the entry of its id when there is one.
     * The item drops onto the cursor's cell (a FloatingItem found by the item's id) with the
     * effect of its id (SpriteEffect) on it.
     */
    public static void addEntry(WorldEntry item, int price, byte race) {
        lastPrice = price;
        lastRace = race;
        WorldEntry entry = WorldEntry.find(inventory, item.id);
        if (entry == null) {
            inventory.addElement(item);
        } else {
            entry.amount += item.amount;
        }
        FloatingItem drop = new FloatingItem((byte) 0, item.id, price);
        drop.objectId = item.id;
        drop.setTarget(-1, (short) (cursor.x * GameWorld.tileSize + GameWorld.tileSize / 2), (short) ((cursor.y + 1) * GameWorld.tileSize));
        GameWorld.add(drop);
        SpriteEffect effect = new SpriteEffect();
        effect.spriteId = item.id;
        effect.tileId = item.id;
        GameWorld.anchoredEffects.addElement(effect);
    }

    /** The held entry of the id from any of the four item lists, or null. */
    public static WorldEntry findItem(int id) {
        WorldEntry entry = WorldEntry.find(inventory, id);
        if (entry == null) {
            entry = WorldEntry.find(seeds, id);
        }
        if (entry == null) {
            entry = WorldEntry.find(stock, id);
        }
        if (entry == null) {
            entry = WorldEntry.find(extras, id);
        }
        return entry;
    }

    /** Answer to planting: the farm's new experience and level. */
    public void plantSeed(byte exp, byte level) {
        farmExp = exp;
        farmLevel = level;
    }

    public static void showNotice(String text) {
        Game.showMessage(text);
    }

    /** Keeps the gift and shows its text. */
    public static void receiveGift(int item, int value, byte kind, String text) {
        giftItem = item;
        giftValue = value;
        giftKind = kind;
        Game.showMessage(text);
    }

    /** Makes the crop the selection and the last target. */
    public static void select(Effects board, Crop crop) {
        board.selected = crop;
        lastTarget = crops.indexOf(crop);
    }

    /** Sets the board state and the value that goes with it. */
    public static void setState(Effects board, byte state, int value) {
        toolState = state;
        board.stateValue = value;
    }

    /** The menu commands follow the board state: menus forget their positions if they changed. */
    public static void sync(Effects board) {
        GameUtil.updateHash();
    }

    public static void show(Effects board, ViewState state) {
        board.view = state;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Effects");
        turrets = new Vector();
        crops = new Vector();
        inventory = new Vector();
        seeds = new Vector();
        stock = new Vector();
        extras = new Vector();
        primarySpots = new Vector();
        secondarySpots = new Vector();
        farmId = -1;
        flagRace = -1;
        cursor = new Point();
        lastTarget = -1;
        loadArt();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        mapLeft = 0;
        mapRight = 0;
        turrets = null;
        crops = null;
        inventory = null;
        seeds = null;
        stock = null;
        extras = null;
        primarySpots = null;
        secondarySpots = null;
        farmId = 0;
        farmExp = 0;
        farmLevel = 0;
        lastPrice = 0;
        lastRace = 0;
        giftItem = 0;
        giftValue = 0;
        giftKind = 0;
        flagRace = 0;
        flagFrame = 0;
        raceName = null;
        cropIcons = null;
        turretIcons = null;
        effectSprites = null;
        flagSprite = null;
        baseSprite = null;
        stationSprite = null;
        groundImage = null;
        cursor = null;
        boardId = 0;
        toolState = 0;
        lastTarget = 0;
    }
}
