package unnamed;

import multime.MultiME;

/** Run when the server notice (-69) is acknowledged: answers it through the handler's writer. */
public final class NoticeAction implements Action {
    private final CharacterPacketHandler owner;

    static {
        MultiME.classLoaded("NoticeAction");
    }

    public NoticeAction(CharacterPacketHandler owner) {
        this.owner = owner;
    }

    public void execute() {
        this.owner.openStream(NetworkManager.NOTICE_ACK);
        this.owner.sendAndClose();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("NoticeAction");
    }

    public static void staticSuperCleaningRoutine() {}
}
