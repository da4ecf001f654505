package unnamed;

import multime.MultiME;

/** An order that can be placed on the board; the id is what OrderAction sends. */
public final class Order {
    public final int id;

    static {
        MultiME.classLoaded("Order");
    }

    public Order(int id) {
        this.id = id;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Order");
    }

    public static void staticSuperCleaningRoutine() {}
}
