/*
 * Turret subclass that picks a random spawn point near the left edge of the map and uses it as
 * both the current and the home position. Each construction increments instanceCount.
 * staticSuperCleaningRoutine zeroes it and clears origin.
 */
package unnamed;

import multime.MultiME;

public final class PositionedActor extends Turret {
    public static int instanceCount;
    public static Point origin;

    public PositionedActor(int typeId, byte variant, byte unusedFlag) {
        super(0, 0, typeId, variant);
        this.phase = 0;
        this.step = 0;
        ++PositionedActor.instanceCount;
    }

    public final void initPosition() {
        this.spawnPoint = new Point();
        if (this.phase == this.initialPhase) {
            // Example: with mapLeft 2 the base x is (2 + 3) * 24 = 120, and computeOffset adds a
            // random multiple of 4 to it.
            this.spawnPoint.x = (Effects.mapLeft + 3) * 24 + computeOffset();
            this.posX = this.homeX = this.spawnPoint.x;
            // y is 72 plus four times GameUtil.nextRandom(24).
            this.spawnPoint.y = 72 + (GameUtil.nextRandom(24) << 2);
            this.posY = this.homeY = this.spawnPoint.y;
        } else {
            this.refreshPosition();
            // Outside the initial phase, the refreshed position is kept only if it is walkable.
            // Otherwise a random point is drawn as above.
            if (!GameWorld.isWalkable(this.posX, this.posY)) {
                this.spawnPoint = new Point((Effects.mapLeft + 3) * 24 + computeOffset(), 72 + (GameUtil.nextRandom(24) << 2));
            }

            this.posX = this.homeX = this.spawnPoint.x;
            this.posY = this.homeY = this.spawnPoint.y;
        }
    }

    private static int computeOffset() {
        // The range shrinks with both map margins. Columns 20, mapRight 3 and mapLeft 2 give
        // nextRandom(60), shifted left by 2.
        return GameUtil.nextRandom((GameWorld.columns - Effects.mapRight - Effects.mapLeft - 5) * 6) << 2;
    }

    public final void setPosition(Point position) {
        // Sets only spawnPoint, 48 up and left of position plus the random offsets. It does not
        // change posX or posY.
        this.spawnPoint = new Point(position.x - 48 + computeOffset(), position.y - 48 + (GameUtil.nextRandom(24) << 2));
    }

    public final void reset() {
        super.reset();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rk");
        instanceCount = 0;
    }

    public static void staticSuperCleaningRoutine() {
        instanceCount = 0;
        origin = null;
    }

    static {
        MultiME.classLoaded("rk");
        instanceCount = 0;
    }
}
