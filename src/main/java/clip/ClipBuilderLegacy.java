package clip;

import android.content.ClipData;

/**
 * Builds content info from its parts (before API 31).
 */
public final class ClipBuilderLegacy {
    public final ClipData clip;
    public final int source;

    public ClipBuilderLegacy(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
