/*
 * A companion creature that follows a target Player: update queues spots beside the target as it
 * walks, and clampPosition takes them in order or adds a small random drift. Each trip runs from
 * startX/startY along an angle in moveTowardTarget until the range is passed, then startWaiting
 * either heads to the next queued spot or idles on a timer. The target's sprite animation sets the
 * speed tier and also the frames drawn. Paint and paintWithHealthBar pick a frame from frameTable
 * by state and animFrame, and paint also decides once whether the creature flies.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Game;
import multime.MultiME;

public final class ChasingMonster extends Creature {
    public Player target;
    /**
     * Queue of Point destinations: update appends to the end and clampPosition takes from the
     * front, so spots are visited in the order the target left them.
     */
    private Vector waypoints = new Vector();
    /**
     * Last spot queued, including its sideways offset; a new spot is queued only once the target
     * is more than 40 away from it.
     */
    private int lastTargetX;
    private int lastTargetY;
    /**
     * Tier of the target's animation; it sets how often animFrame advances, the odds of the idle
     * pose and the move speed.
     */
    private int level;
    /**
     * Vertical bob added to the sprite's y while flying; it swings between -4 and 4.
     */
    private int bobOffset;
    private int bobDirection;
    /**
     * Set once in paint when the first frame sits well above the feet, and never cleared here.
     */
    private boolean flying;
    public static Image[] images;
    // animation frame per state (rows) and frame counter (columns)
    private static byte[][] frameTable;

    static {
        MultiME.classLoaded("mb");
        images = new Image[2];
        // Zero except at indices 3-5 and 9-11, so state 1 shows frame 0 for three counts, then
        // frame 1 for three, twice per 12-count cycle; state 2 does the same with frames 2 and 3,
        // and state 0 holds frame 3.
        byte[] middleRow = new byte[12];
        middleRow[3] = (byte) 1;
        middleRow[4] = 1;
        middleRow[5] = 1;
        middleRow[9] = (byte) 1;
        middleRow[10] = 1;
        middleRow[11] = 1;
        frameTable = new byte[][]{{(byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3}, middleRow, {
                (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 3, (byte) 3, (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 3, (byte) 3
        }};
    }

    /**
     * Spawns near the target: x is target.posX - 40 plus nextRandom(80), y is target.posY - 20
     * plus nextRandom(40), and that point is also the first trip's start.
     */
    public ChasingMonster(Player target) {
        this.kind = 4;
        this.target = target;
        this.pos = new Point();
        this.pos.x = this.target.posX - 40 + GameUtil.nextRandom(80);
        this.pos.y = this.target.posY - 20 + GameUtil.nextRandom(40);
        this.posX = this.pos.x;
        this.startX = this.posX;
        this.posY = this.pos.y;
        this.startY = this.posY;
        Animation animation = ItemTable.getAnimation(this.target.spriteId);
        this.level = animation.tier;
    }

    /**
     * Despite its name, it sets pos to the next destination before bounding it: the oldest queued
     * waypoint if any, else the current x plus a drift of nextRandom(20) - 10.
     */
    public final void clampPosition() {
        Point next;
        if (this.waypoints.size() > 0) {
            next = (Point) this.waypoints.elementAt(0);
            this.pos.x = next.x;
            this.pos.y = next.y;
            this.waypoints.removeElementAt(0);
        } else {
            int offset = GameUtil.nextRandom(20) - 10;
            // The drift is dropped when it would leave the creature 35 or more from
            // GameWorld.player in x.
            if (GameUtil.abs(this.pos.x + offset - GameWorld.player.posX) >= 35) {
                offset = 0;
            }

            this.pos.x += offset;
            this.pos.y = this.posY;
        }

        // Bounds the destination to the map, 24 units per column and row: with 10 columns, x = 250
        // becomes 235 and x = -3 becomes 5; y stays at least one row short of the bottom.
        if (this.pos.x < 0) {
            this.pos.x = 5;
        } else if (this.pos.x > GameWorld.columns * 24) {
            this.pos.x = GameWorld.columns * 24 - 5;
        }
        if (this.pos.y < 0) {
            this.pos.y = 5;
        } else if (this.pos.y > GameWorld.rows * 24 - 24) {
            this.pos.y = GameWorld.rows * 24 - 30;
        }

    }

    public final void stepAndClamp() {
        this.clampPosition();
    }

    public final void update() {
        // Level 0 advances the frame every third tick, level 1 every second, level 2 every tick.
        if (Game.tick % (3 - this.level) == 0) {
            ++this.animFrame;
        }

        // The bob runs only while moving on a level path (posY equal to startY): it counts up to
        // 4, turns, counts down to -4 and turns again.
        if (this.state == 1 && this.posY == this.startY && this.flying) {
            if (this.bobDirection == 1) {
                ++this.bobOffset;
                if (this.bobOffset > 3) {
                    this.bobDirection = -1;
                }
            } else {
                --this.bobOffset;
                if (this.bobOffset < -3) {
                    this.bobDirection = 1;
                }
            }
        }

        // Wraps at 12, the column count of frameTable.
        if (this.animFrame >= 12) {
            this.animFrame = 0;
        }

        // remember a spot beside the target once it has moved far enough
        int offset;
        if ((this.lastTargetX != this.target.posX || this.lastTargetY != this.target.posY)
                && GameUtil.distance(this.lastTargetX, this.lastTargetY, this.target.posX, this.target.posY) > 40) {
            // Offset is 10 to 29 to the right, or the same to the left when the target has facing
            // 0; it falls back to 0 when the tile at the offset spot is not GROUND.
            offset = 10 + GameUtil.nextRandom(20);
            if (this.target.facing == 0) {
                offset = -(10 + GameUtil.nextRandom(20));
            }

            if (GameWorld.tileAt(this.target.posX + offset, this.target.posY) != GameWorld.GROUND) {
                offset = 0;
            }

            this.waypoints.addElement(new Point(this.target.posX + offset, this.target.posY));
            this.lastTargetX = this.target.posX + offset;
            this.lastTargetY = this.target.posY;
        }

        // State 1 is travelling; otherwise a positive timer means idling, and an expired timer
        // starts the next trip.
        if (this.state == 1) {
            this.moveTowardTarget();
        } else if (this.timer > 0) {
            // New idle pose only at the start of an animation cycle: state 2 only when
            // nextRandom(3 + 2*level) returns 2, with a random facing; any other roll gives state
            // 0, and flying always forces state 2.
            if (this.animFrame == 0) {
                this.state = (byte) GameUtil.nextRandom(3 + (this.level << 1));
                if (this.state != 2) {
                    this.state = 0;
                } else {
                    this.facing = (byte) GameUtil.pick(0, Orientation.mirror);
                }

                if (this.flying) {
                    this.state = 2;
                }
            }

            --this.timer;
            // Too far from the target: the base startWaiting is called directly, skipping this
            // class's override, and the timer is zeroed so the next update goes to the move branch
            // at speed 4.
            if (GameUtil.distance(this.posX, this.posY, this.target.posX, this.target.posY) > 35) {
                super.startWaiting();
                this.timer = 0;
                this.speed = 4;
            }
        } else {
            // Faces right (0) only when the destination is strictly to the right, then starts the
            // trip in state 1.
            this.clampPosition();
            if (this.pos.x > this.posX) {
                this.facing = 0;
            } else {
                this.facing = Orientation.mirror;
            }

            this.beginMove();
            this.state = 1;
        }
    }

    /**
     * Runs when a trip ends; the idle timer is 50 plus nextRandom(100) ticks and is discarded at
     * once if a waypoint is queued.
     */
    public final void startWaiting() {
        super.startWaiting();
        this.timer = 50 + GameUtil.nextRandom(100);
        if (this.waypoints.size() > 0) {
            this.clampPosition();
            if (this.pos.x > this.posX) {
                this.facing = 0;
            } else {
                this.facing = Orientation.mirror;
            }

            // A queued waypoint starts a new trip right away at speed 2 + level, with step reset
            // to 1.
            this.beginMove();
            this.state = 1;
            this.timer = 0;
            this.step = 1;
            this.speed = 2 + this.level;
        } else {
            // With nothing queued, the next drift trip uses speed 1 plus nextRandom(level).
            this.speed = 1 + GameUtil.nextRandom(this.level);
        }
    }

    public final void paint(Graphics graphics) {
        // Skipped when the scaled posX ±15 lies outside the camera's x span, when the target is
        // hidden, or while a transition runs on the current screen.
        if ((this.posX + 15) * Metrics.scale >= Camera.getInstance().x &&
            (this.posX - 15) * Metrics.scale <= Camera.getInstance().x + Game.screenWidth &&
            !this.target.hidden &&
            (Game.transitionFrames <= 0 || Game.currentScreen != GameState.current())) {
            Animation animation;
            if ((animation = ItemTable.getAnimation(this.target.spriteId)).typeId != -1) {
                int frame = frameTable[this.state][this.animFrame];
                // Type ids from 2000 up draw a whole standalone image from ItemTable.getImage;
                // lower ids draw a region cut from a shared sheet.
                if (animation.typeId >= 2000) {
                    SpriteImage bitmap;
                    if ((bitmap = ItemTable.getImage(animation.frameIds[frame])).frame != -1) {
                        // A first frame whose y offset plus height lies more than 10 above the
                        // feet marks the creature as flying, with the bob starting upward.
                        if (!this.flying && animation.offsetsY[0] + bitmap.height < -10 && bitmap.height > 0) {
                            this.flying = true;
                            this.bobDirection = 1;
                        }

                        // images[0] is drawn under a flying creature and images[1] otherwise, at
                        // the feet one unit up, with anchor 3.
                        graphics.drawImage(images[this.flying ? 0 : 1], this.posX * Metrics.scale, (this.posY - 1) * Metrics.scale, 3);
                        graphics.drawRegion(bitmap.image,
                                            0,
                                            0,
                                            bitmap.width,
                                            bitmap.height,
                                            this.facing,
                                            this.posX * Metrics.scale + animation.offsetsX[frame] * Metrics.scale - (this.facing == Orientation.mirror ? (animation.offsetsX[frame] * Metrics.scale << 1) + bitmap.width * Metrics.scale : 0),
                                            (this.posY + this.bobOffset) * Metrics.scale + animation.offsetsY[frame] * Metrics.scale,
                                            0);
                    }
                } else {
                    SpriteFrame spriteFrame = ItemTable.frames[animation.frameIds[frame]];
                    if (!this.flying && animation.offsetsY[0] + spriteFrame.height < -10 && spriteFrame.height > 0) {
                        this.flying = true;
                        this.bobDirection = 1;
                    }

                    graphics.drawImage(images[this.flying ? 0 : 1], this.posX * Metrics.scale, (this.posY - 1) * Metrics.scale, 3);
                    graphics.drawRegion(ItemTable.getSheet(spriteFrame.imageIndex).image,
                                        spriteFrame.srcX * Metrics.scale,
                                        spriteFrame.srcY * Metrics.scale,
                                        spriteFrame.width * Metrics.scale,
                                        spriteFrame.height * Metrics.scale,
                                        this.facing,
                                        this.posX * Metrics.scale + animation.offsetsX[frame] * Metrics.scale - (this.facing == Orientation.mirror ? (animation.offsetsX[frame] * Metrics.scale << 1) + spriteFrame.width * Metrics.scale : 0),
                                        (this.posY + this.bobOffset) * Metrics.scale + animation.offsetsY[frame] * Metrics.scale,
                                        0);
                }
            }
        }
    }

    /**
     * Draws at given screen coordinates rather than world ones, with a 20-wide, 3-high bar 10
     * above the frame's y offset; it never sets flying, so it relies on paint having done so.
     */
    public final void paintWithHealthBar(Graphics graphics, int x, int y, int healthPercent) {
        Animation animation;
        if ((animation = ItemTable.getAnimation(this.target.spriteId)).typeId != -1) {
            int frame = frameTable[this.state][this.animFrame];
            int barY = y + animation.offsetsY[frame];
            Hud.drawBar(x - 10, barY - 10, 20, 3, 11381824, graphics);
            graphics.setColor(11072024);
            graphics.drawRect(x - 10, barY - 10, 20, 3);
            // Fill width scales health to 20: 50 percent gives 10, 100 gives 20.
            Hud.drawBar(x - 9, barY - 9, healthPercent * 20 / 100, 2, 16644608, graphics);
            if (animation.typeId >= 2000) {
                SpriteImage bitmap;
                if ((bitmap = ItemTable.getImage(animation.frameIds[frame])).frame != -1) {
                    graphics.drawImage(images[this.flying ? 0 : 1], x, y - 1, 3);
                    graphics.drawRegion(bitmap.image,
                                        0,
                                        0,
                                        bitmap.width,
                                        bitmap.height,
                                        this.facing,
                                        x + animation.offsetsX[frame] * Metrics.scale -
                                        (this.facing == Orientation.mirror ? (animation.offsetsX[frame] * Metrics.scale << 1) + bitmap.width * Metrics.scale : 0),
                                        barY + this.bobOffset,
                                        0);
                }
            } else {
                SpriteFrame spriteFrame = ItemTable.frames[animation.frameIds[frame]];
                graphics.drawImage(images[this.flying ? 0 : 1], x, y - 1, 3);
                graphics.drawRegion(ItemTable.getSheet(spriteFrame.imageIndex).image,
                                    spriteFrame.srcX * Metrics.scale,
                                    spriteFrame.srcY * Metrics.scale,
                                    spriteFrame.width * Metrics.scale,
                                    spriteFrame.height * Metrics.scale,
                                    this.facing,
                                    x + animation.offsetsX[frame] * Metrics.scale -
                                    (this.facing == Orientation.mirror ? (animation.offsetsX[frame] * Metrics.scale << 1) + spriteFrame.width * Metrics.scale : 0),
                                    barY + this.bobOffset,
                                    0);
            }
        }
    }

    /**
     * A target speedPercent of 70 or more keeps full speed, and lower values scale it with a floor
     * of 1: speed 4 at 50 percent steps 2, and speed 2 at 30 percent gives 0, raised to 1.
     */
    public final void moveTowardTarget() {
        int stepSpeed = this.speed * this.target.speedPercent / 100;
        if (this.target.speedPercent >= 70) {
            stepSpeed = this.speed;
        }

        if (stepSpeed < 1) {
            stepSpeed = 1;
        }

        // fixed-point step along the current angle
        int dx = stepSpeed * (this.step * GameUtil.cos(GameUtil.normalizeAngle(this.angle))) >> 10;
        int dy = -stepSpeed * (this.step * GameUtil.sin(GameUtil.normalizeAngle(this.angle))) >> 10;
        this.posX = this.startX + dx;
        this.posY = this.startY + dy;
        int travelled = GameUtil.distance(this.startX, this.startY, this.posX, this.posY);
        ++this.step;
        // Passing range ends the trip through this class's startWaiting, which may chain straight
        // into the next waypoint.
        if (travelled > this.range) {
            this.startWaiting();
        }
    }

    /**
     * Rebuilds the same static state as the static initializer: new image slots and a fresh frame
     * table.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mb");
        images = new Image[2];
        byte[] middleRow = new byte[12];
        middleRow[3] = (byte) 1;
        middleRow[4] = 1;
        middleRow[5] = 1;
        middleRow[9] = (byte) 1;
        middleRow[10] = 1;
        middleRow[11] = 1;
        frameTable = new byte[][]{{(byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3, (byte) 3}, middleRow, {
                (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 3, (byte) 3, (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 3, (byte) 3
        }};
    }

    public static void staticSuperCleaningRoutine() {
        images = null;
    }
}
