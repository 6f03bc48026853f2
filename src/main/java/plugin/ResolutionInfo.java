/*
 * Immutable width and height pair; either one may be null, since both are boxed Longs.
 */
package plugin;

/** A resolution as Dart gives it. */
public final class ResolutionInfo {
    public final Long width;
    public final Long height;

    public ResolutionInfo(Long width, Long height) {
        this.width = width;
        this.height = height;
    }
}
