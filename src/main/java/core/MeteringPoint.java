/*
 * A point in sensor coordinates with a size, held in final fields; MeteringPointFactory makes
 * these after undoing the display rotation.
 */
package core;

/** A point for focus and metering, in sensor coordinates from 0 to 1, with its size. */
public final class MeteringPoint {
    public final float x;
    public final float y;
    public final float size;

    public MeteringPoint(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
