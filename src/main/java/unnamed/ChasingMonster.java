package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class ChasingMonster extends Creature {
    public Player target;
    private Vector waypoints = new Vector();
    private int lastTargetX;
    private int lastTargetY;
    private int level;
    private int bobOffset;
    private int bobDirection;
    private boolean aggro;
    public static Image[] images;
    // animation frame per state (rows) and frame counter (columns)
    private static byte[][] frameTable;

    static {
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

    public ChasingMonster(Player target) {
        this.kind = 4;
        this.target = target;
        this.pos = new Point();
        this.pos.x = this.target.posX - 40 + GameMath.random(80);
        this.pos.y = this.target.posY - 20 + GameMath.random(40);
        this.posX = this.pos.x;
        this.startX = this.posX;
        this.posY = this.pos.y;
        this.startY = this.posY;
        Animation animation = (Animation) Assets.getAnimation(this.target.spriteId);
        this.level = animation.tier;
    }

    public final void clampPosition() {
        Point next;
        if (this.waypoints.size() > 0) {
            next = (Point) this.waypoints.elementAt(0);
            this.pos.x = next.x;
            this.pos.y = next.y;
            this.waypoints.removeElementAt(0);
        } else {
            int offset = GameMath.random(20) - 10;
            if (GameMath.abs(this.pos.x + offset - main.world.player.posX) >= 35) {
                offset = 0;
            }

            this.pos.x += offset;
            this.pos.y = this.posY;
        }

        if (this.pos.x < 0) {
            this.pos.x = 5;
        } else if (this.pos.x > TileMap.columns * 24) {
            this.pos.x = TileMap.columns * 24 - 5;
        } else if (this.pos.y < 0) {
            this.pos.y = 5;
        } else if (this.pos.y > TileMap.rows * 24 - 24) {
            this.pos.y = TileMap.rows * 24 - 30;
        }

    }

    public final void stepAndClamp() {
        this.clampPosition();
    }

    public final void update() {
        if (main.canvas.tick % (3 - this.level) == 0) {
            ++this.animFrame;
        }

        if (this.state == 1 && this.posY == this.startY && this.aggro) {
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

        if (this.animFrame >= 12) {
            this.animFrame = 0;
        }

        // remember a spot beside the target once it has moved far enough
        int offset;
        if ((this.lastTargetX != this.target.posX || this.lastTargetY != this.target.posY)
                && GameMath.distance(this.lastTargetX, this.lastTargetY, this.target.posX, this.target.posY) > 40) {
            offset = 10 + GameMath.random(20);
            if (this.target.facing == 0) {
                offset = -(10 + GameMath.random(20));
            }

            if (TileMap.tileAt(this.target.posX + offset, this.target.posY) != 80) {
                offset = 0;
            }

            this.waypoints.addElement(new Point(this.target.posX + offset, this.target.posY));
            this.lastTargetX = this.target.posX + offset;
            this.lastTargetY = this.target.posY;
        }

        if (this.state == 1) {
            this.moveTowardTarget();
        } else if (this.timer > 0) {
            if (this.animFrame == 0) {
                this.state = (byte) GameMath.random(3 + (this.level << 1));
                if (this.state != 2) {
                    this.state = 0;
                } else {
                    this.facing = (byte) GameMath.randomBetween(0, Orientation.mirror);
                }

                if (this.aggro) {
                    this.state = 2;
                }
            }

            --this.timer;
            if (GameMath.distance(this.posX, this.posY, this.target.posX, this.target.posY) > 35) {
                super.startWaiting();
                this.timer = 0;
                this.speed = 4;
            }
        } else {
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

    public final void startWaiting() {
        super.startWaiting();
        this.timer = 50 + GameMath.random(100);
        if (this.waypoints.size() > 0) {
            this.clampPosition();
            if (this.pos.x > this.posX) {
                this.facing = 0;
            } else {
                this.facing = Orientation.mirror;
            }

            this.beginMove();
            this.state = 1;
            this.timer = 0;
            this.step = 1;
            this.speed = 2 + this.level;
        } else {
            this.speed = 1 + GameMath.random(this.level);
        }
    }

    public final void paint(Graphics graphics) {
        if ((this.posX + 15) * Viewport.zoom >= Camera.getInstance().offsetX &&
            (this.posX - 15) * Viewport.zoom <= Camera.getInstance().offsetX + main.canvas.width &&
            !this.target.hidden &&
            (main.canvas.overlayTimer <= 0 || main.canvas.currentScreen != GameScreen.getInstance())) {
            Animation animation;
            if ((animation = (Animation) Assets.getAnimation(this.target.spriteId)).typeId != -1) {
                int frame = frameTable[this.state][this.animFrame];
                if (animation.typeId >= 2000) {
                    Bitmap bitmap;
                    if ((bitmap = Assets.getBitmap(animation.frameIds[frame])).status != -1) {
                        if (!this.aggro && animation.offsetsY[0] + bitmap.height < -10 && bitmap.height > 0) {
                            this.aggro = true;
                            this.bobDirection = 1;
                        }

                        graphics.drawImage(images[this.aggro ? 0 : 1], this.posX * Viewport.zoom, (this.posY - 1) * Viewport.zoom, 3);
                        graphics.drawRegion(bitmap.image,
                                            0,
                                            0,
                                            bitmap.width,
                                            bitmap.height,
                                            this.facing,
                                            this.posX * Viewport.zoom + animation.offsetsX[frame] * Viewport.zoom - (this.facing == Orientation.mirror ? (animation.offsetsX[frame] * Layout.scale << 1) + bitmap.width * Layout.scale : 0),
                                            (this.posY + this.bobOffset) * Viewport.zoom + animation.offsetsY[frame] * Viewport.zoom,
                                            0);
                    }
                } else {
                    SpriteFrame spriteFrame = Assets.frames[animation.frameIds[frame]];
                    if (!this.aggro && animation.offsetsY[0] + spriteFrame.height < -10 && spriteFrame.height > 0) {
                        this.aggro = true;
                        this.bobDirection = 1;
                    }

                    graphics.drawImage(images[this.aggro ? 0 : 1], this.posX * Viewport.zoom, (this.posY - 1) * Viewport.zoom, 3);
                    graphics.drawRegion(Assets.getSheet((int) spriteFrame.imageIndex).image,
                                        spriteFrame.srcX * Viewport.zoom,
                                        spriteFrame.srcY * Viewport.zoom,
                                        spriteFrame.width * Viewport.zoom,
                                        spriteFrame.height * Viewport.zoom,
                                        this.facing,
                                        this.posX * Viewport.zoom + animation.offsetsX[frame] * Viewport.zoom - (this.facing == Orientation.mirror ? (animation.offsetsX[frame] * Layout.scale << 1) + spriteFrame.width * Layout.scale : 0),
                                        (this.posY + this.bobOffset) * Viewport.zoom + animation.offsetsY[frame] * Viewport.zoom,
                                        0);
                }
            }
        }
    }

    public final void paintWithHealthBar(Graphics graphics, int x, int y, int healthPercent) {
        Animation animation;
        if ((animation = (Animation) Assets.getAnimation(this.target.spriteId)).typeId != -1) {
            int frame = frameTable[this.state][this.animFrame];
            int barY = y + animation.offsetsY[frame];
            Painter.fillRect(x - 10, barY - 10, 20, 3, 11381824, graphics);
            graphics.setColor(11072024);
            graphics.drawRect(x - 10, barY - 10, 20, 3);
            Painter.fillRect(x - 9, barY - 9, healthPercent * 20 / 100, 2, 16644608, graphics);
            if (animation.typeId >= 2000) {
                Bitmap bitmap;
                if ((bitmap = Assets.getBitmap(animation.frameIds[frame])).status != -1) {
                    graphics.drawImage(images[this.aggro ? 0 : 1], x, y - 1, 3);
                    graphics.drawRegion(bitmap.image,
                                        0,
                                        0,
                                        bitmap.width,
                                        bitmap.height,
                                        this.facing,
                                        x + animation.offsetsX[frame] * Viewport.zoom -
                                        (this.facing == Orientation.mirror ? (animation.offsetsX[frame] * Layout.scale << 1) + bitmap.width * Layout.scale : 0),
                                        barY + this.bobOffset,
                                        0);
                }
            } else {
                SpriteFrame spriteFrame = Assets.frames[animation.frameIds[frame]];
                graphics.drawImage(images[this.aggro ? 0 : 1], x, y - 1, 3);
                graphics.drawRegion(Assets.getSheet((int) spriteFrame.imageIndex).image,
                                    spriteFrame.srcX * Viewport.zoom,
                                    spriteFrame.srcY * Viewport.zoom,
                                    spriteFrame.width * Viewport.zoom,
                                    spriteFrame.height * Viewport.zoom,
                                    this.facing,
                                    x + animation.offsetsX[frame] * Viewport.zoom -
                                    (this.facing == Orientation.mirror ? (animation.offsetsX[frame] * Layout.scale << 1) + spriteFrame.width * Layout.scale : 0),
                                    barY + this.bobOffset,
                                    0);
            }
        }
    }

    public final void moveTowardTarget() {
        int stepSpeed = this.speed * this.target.speedPercent / 100;
        if (this.target.speedPercent >= 70) {
            stepSpeed = this.speed;
        }

        if (stepSpeed < 1) {
            stepSpeed = 1;
        }

        // fixed-point step along the current angle
        int dx = stepSpeed * (this.step * GameMath.cos(GameMath.normalizeAngle(this.angle)) >> 10);
        int dy = -stepSpeed * (this.step * GameMath.sin(GameMath.normalizeAngle(this.angle))) >> 10;
        this.posX = this.startX + dx;
        this.posY = this.startY + dy;
        int travelled = GameMath.distance(this.startX, this.startY, this.posX, this.posY);
        ++this.step;
        if (travelled > this.range) {
            this.startWaiting();
        }
    }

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
