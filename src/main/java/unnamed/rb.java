package unnamed;

import java.util.Vector;

import multime.MultiME;

final class rb implements Action {
    private final Widget item;

    static {
        MultiME.classLoaded("rb");
    }

    rb(CharacterScreen screen, Widget item) {
        this.item = item;
    }


    /**
     * Shows a two-item menu. The given widget comes first, then an extra option that asks for
     * confirmation before discarding.
     */
    public final void execute() {
        Vector entries;
        (entries = new Vector()).addElement(this.item);
        entries.addElement(new Widget(Texts.extraOptionLabel, new rd(this)));
        main.canvas.menu.show(entries, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rb");
    }

    public static void staticSuperCleaningRoutine() {}
}
