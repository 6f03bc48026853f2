/*
 * Holds a fixed kind and an activity reference that callers set after construction; nothing is
 * computed here.
 */
package metering;

/** Makes metering points for the activity that shows the camera. */
public final class MeteringPointProxy {
    /** Which proxy this is. */
    public final int kind;
    /** The activity whose display the points are taken on. */
    public embedding.HostActivity activity;

    public MeteringPointProxy(int kind) {
        this.kind = kind;
    }
}
