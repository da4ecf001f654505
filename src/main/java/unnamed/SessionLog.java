/*
 * Keeps one lazily created, shared Vector of logged lines. getInstance builds it on the first
 * call, clear empties it in place, and staticSuperCleaningRoutine drops the instance, so the next
 * getInstance starts with an empty log.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The lines logged during the current game session; a reset clears them.
 */
public final class SessionLog {
    private static SessionLog instance;

    private final Vector lines = new Vector();

    static {
        MultiME.classLoaded("SessionLog");
    }

    public static SessionLog getInstance() {
        if (instance == null) {
            instance = new SessionLog();
        }
        return instance;
    }

    public void clear() {
        this.lines.removeAllElements();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("SessionLog");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
