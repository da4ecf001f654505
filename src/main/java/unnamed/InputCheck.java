package unnamed;

import multime.MultiME;

/**
 * Checks a form's text fields before they are sent: every field must hold some text.
 */
public final class InputCheck {
    /** Index of the first field that failed the last check, or -1. */
    public static int failedIndex = -1;

    static {
        MultiME.classLoaded("InputCheck");
    }

    /** Forgets the result of the previous check. */
    public static void reset() {
        failedIndex = -1;
    }

    /** True when no field is empty; otherwise records the first empty one and returns false. */
    public static boolean validate(TextInput[] cells) {
        for (int i = 0; i < cells.length; i++) {
            String text = cells[i].getText();
            if (text == null || text.trim().length() == 0) {
                failedIndex = i;
                return false;
            }
        }
        return true;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("InputCheck");
        failedIndex = -1;
    }

    public static void staticSuperCleaningRoutine() {
        failedIndex = 0;
    }
}
