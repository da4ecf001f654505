package unnamed;

import multime.MultiME;

final class ri implements Action {
    private final int value;

    static {
        MultiME.classLoaded("ri");
    }


    ri(ListScreen screen, int value) {
        this.value = value;
    }


    /**
     * Sends the list's selected entry with the stored value and 1, then refreshes the canvas.
     */
    public final void execute() {
        RequestSender.getInstance().send(main.canvas.list.getSelected(), this.value, 1);
        main.canvas.refresh();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ri");
    }

    public static void staticSuperCleaningRoutine() {}
}
