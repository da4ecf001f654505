/*
 * Keeps one lazily created, shared Hashtable of session values. getInstance builds it on the first
 * call, clear empties it in place, and staticSuperCleaningRoutine drops the instance, so the next
 * getInstance starts with an empty table.
 */
package unnamed;

import java.util.Hashtable;

import multime.MultiME;

/**
 * Values kept for the current game session; a reset clears them.
 */
public final class SessionData {
    private static SessionData instance;

    private final Hashtable values = new Hashtable();

    static {
        MultiME.classLoaded("SessionData");
    }

    public static SessionData getInstance() {
        if (instance == null) {
            instance = new SessionData();
        }
        return instance;
    }

    public void clear() {
        this.values.clear();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("SessionData");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
