/*
 * Holds a labelled menu or soft-key entry that runs an attached Action or passes its commandId and
 * param on. The first receiver found wins: the active dialog, then InputDialog when active, then
 * the current screen. Subclasses can override onSelect and drawLabel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

public class MenuCommand {

    public String label;
    public Action action;
    /**
     * Ids and params are stored as bytes, so values above 127 wrap, e.g. 200 becomes -56; param
     * stays -1 unless the three-argument constructor sets it.
     */
    public byte commandId;
    public byte param=-1;


    static{MultiME.classLoaded("dt");}

    public MenuCommand(String label, Action action) {
        this.label=label;
        this.action=action;
    }

    public MenuCommand(String label, int commandId) {
        this.label=label; this.commandId=(byte)commandId;
    }

    public MenuCommand(String label, int action, int param) {
        this.label=label; commandId=(byte)action; this.param=(byte)param;
    }

    /**
     * An attached Action takes priority, and the id is not dispatched in that case.
     */
    public final void execute() {
        if(action!=null){
            action.execute();
            return;
        }

        MultiME.out.println("aaaa: "+commandId+"    "+param);
        if(Game.activeDialog!=null){
            Game.activeDialog.onCommand(commandId, param);
            return;
        } else
        if(InputDialog.active){
            InputDialog.getInstance().onCommand(commandId, param);
            return;
        } else
        Game.currentScreen.onCommand(commandId, param);
    }

    public void onSelect() {
    }

    public void drawLabel(Graphics g, int x, int y) {
         Game.font.drawString(g, label, x, y, 2);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dt");
    }

    public static void staticSuperCleaningRoutine() {}

}
