/*
 * Immutable pair of a target size and a fallback rule. HIGHEST_AVAILABLE is the shared instance
 * with no size and rule 0, so a null boundSize marks the highest-resolution case.
 */
package resolution;

import android.util.Size;

/** How a camera picks a resolution: near a bound size by a fallback rule, or the highest. */
public final class ResolutionStrategy {
    /** Picks the highest resolution available. */
    public static final ResolutionStrategy HIGHEST_AVAILABLE = new ResolutionStrategy(null, 0);

    /** The size aimed at, or null for the highest. */
    public final Size boundSize;
    /** What to do when the bound size is not available. */
    public final int fallbackRule;

    public ResolutionStrategy(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
