package unnamed;

import main.Game;
import main.GameMidlet;
import multime.MultiME;

final class ItemQuestionAction implements Action {
    private final InventoryItem unit;


    private final int mode;


    private final int index;


    private final int value;

    static {
        MultiME.classLoaded("rf");
    }


    ItemQuestionAction(CharacterScreen screen, InventoryItem unit, int mode, int index, int value) {
        this.unit = unit;
        this.mode = mode;
        this.index = index;
        this.value = value;
    }


    /**
     * Acts only when mode equals the own player id. Index 0 is refused for special categories.
     * index picks the question and becomes the TransferAction mode, and value becomes the TransferAction index.
     */
    public final void execute() {
        ItemType type = ItemTable.get(this.unit.typeId);
        if (this.mode == GameMidlet.player.id && (!ItemTable.isSpecial((int) type.category) || this.index != CharacterScreen.ACTION_APPLY)) {
            Game.showQuestion(Strings.actionQuestions[this.index], new TransferAction(this, this.index, this.value, this.unit));
        }

    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rf");
    }

    public static void staticSuperCleaningRoutine() {}
}
