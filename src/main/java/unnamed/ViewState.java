package unnamed;

import multime.MultiME;

/** A view of the board that ViewStateAction asks Effects.show to display; id tells which. */
public final class ViewState {
    public final int id;

    static {
        MultiME.classLoaded("ViewState");
    }

    public ViewState(int id) {
        this.id = id;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ViewState");
    }

    public static void staticSuperCleaningRoutine() {}
}
