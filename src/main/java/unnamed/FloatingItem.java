/*
 * Animates an item lying in the world as entity type 5: drawn over a shadow, bobbing by a pixel,
 * and moved by a small state machine in update. States 0 and 1 fly toward targetX/targetY, easing
 * by a quarter of the remaining distance per tick while hopping; state 2 is idle, state 3 rises
 * and disappears, and state 4 falls from 100 px. setTarget places a new item and launch sends one
 * away. kind 0 draws the item's sprite, and any other kind draws its icon.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class FloatingItem extends Level {

    public short itemId;
    /**
     * offset is the height above the ground subtracted from the drawn y, and velocity is its
     * change per tick.
     */
    private short offset;
    public int targetX;
    public int targetY;
    public int value;
    private byte velocity;
    /**
     * bobPhase runs back and forth between -10 and 10 in steps of bobStep; bobPhase/10 gives the 1
     * px bob.
     */
    private byte bobDirection; private byte bobPhase;
    private byte bobStep=1;
    public byte kind;
    private byte state;

    static{MultiME.classLoaded("dr");}
    public FloatingItem() {
        entityType=5;
    }

    public FloatingItem(byte kind, short itemId, int value) {
        this.value=value;
        entityType=5;
        this.kind=kind;
        this.itemId=itemId;
        bobDirection=0;
        ItemInfo item=ItemTable.getItem(this.itemId);
        height= ItemTable.sprites[item.spriteIndex].height;
        bobPhase=(byte)GameUtil.nextRandom(10);
        
    }

    public final void update() {
        switch (state) {
            // State 0 falls through to the state 1 motion; the only difference is that a state 1
            // item is removed on arrival while a state 0 item stays.
            case 0:

            case 1: //fly
                // Eases by a quarter of the gap: from 0 toward 100, x goes 25, 43, 57... The
                // arithmetic shift also moves items leftward, e.g. -3>>2 = -1.
                posX+=(short)(targetX-posX>>2);
                posY+=(short)(targetY-posY>>2);
                // The hop starts at velocity 6: offset goes 6, 11, 15, 18, 20, 21, 21, 20, 18, 15,
                // 11, 6, 0, and velocity stops changing once it reaches -7.
                if(velocity>=-6){
                    offset+=velocity; velocity--;
                }
                // dociera do celu, gdy jedna z osi jest blisko i przedmiot opadł
                if((GameUtil.abs(posX-targetX)<4 || GameUtil.abs(posY-targetY)<4) && offset<=1){
                    posX=targetX; posY=targetY; offset=0; velocity=0;
                    if(state==1)
                        GameWorld.remove(this);
                    state=2;
                }
                break;

            case 2: //idle
            default:
                break;

            case 3:
                // Rises 3 px per tick and leaves the world after 17 ticks, when offset reaches 51.
                offset+=3;
                if(offset>50) GameWorld.remove(this);
                break;

            case 4:
                // Falls with growing speed: after n ticks offset is 100 - n(n-1)/2, so the 15th
                // tick brings it to -5 and the next tick lands it at 0 in the idle state.
                if(offset>0){
                    offset-=velocity;
                    velocity++;
                    return;
                }
                
                offset=0;
                state=2;
                break;
        }
    }


    public final void paint(Graphics g) {
        // Anchor 33 is Graphics.HCENTER|BOTTOM, so the shadow and item stand on (posX, posY).
        g.drawImage(GameWorld.shadow, posX, posY+1, 33);
        if(kind==0){
            ItemInfo item=ItemTable.getItem(itemId);
            item.draw(g, posX, posY+(bobPhase/10 - offset), 0, 33);
        } else{
            // For icon items the height is recomputed on every paint from the icon plus 10.
            height=(short)(ItemTable.getIcon(itemId).height+10);
            ItemTable.drawIcon(g, itemId, posX, posY+(bobPhase/10 - offset), 33);
        }
        // The bob advances once per paint, not per update.
        bobPhase+=bobStep;
        if(GameUtil.abs(bobPhase)>=10){
            bobStep=(byte)-bobStep;
        }
    }

    /**
     * With a known target the item hops to that object's position and is removed there; otherwise
     * it rises away in state 3.
     */
    public final void launch(int targetId) {
        Level target;
        if((target=GameWorld.findObject(targetId))!=null){
            targetX=target.posX; targetY=target.posY;
            state=1; offset=0;
        }else{
            offset=0; state=3;
        }
        velocity=6;
    }

    /**
     * An id of -2 places the item idle at (x, y). A known object makes it start at that object and
     * fly to (x, y) in state 0, where it stays. Otherwise it drops from 100 px onto (x, y).
     */
    public final void setTarget(int targetId, short x, short y) {
        Level target;
        if(targetId==-2){
            posX=x; posY=y; state=2;
        } else
        if((target=GameWorld.findObject(targetId))!=null){
            posX=target.posX; posY=target.posY; state=0;
            velocity=6; offset=0;
        } else{
            state=4; posX=x; posY=y; offset=100; velocity=0;
        }
        targetX=x; targetY=y;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dr");
    }

    public static void staticSuperCleaningRoutine() {}
}
