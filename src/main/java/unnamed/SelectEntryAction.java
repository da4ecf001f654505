/*
 * An Action tied to one CharacterScreen and one entry, so that running it later, for example from
 * a menu command, calls select on that screen with the entry fixed at construction.
 */
package unnamed;

import multime.MultiME;

final class SelectEntryAction implements Action {
    private CharacterScreen owner;


    private final Entry target;

    static {
        MultiME.classLoaded("qx");
    }

    SelectEntryAction(CharacterScreen owner, Entry target) {
        this.owner = owner;
        this.target = target;
    }


    /**
     * Selects, on the owning screen, the entry given at construction.
     */
    public final void execute() {
        this.owner.select(this.target);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qx");
    }

    public static void staticSuperCleaningRoutine() {}
}
