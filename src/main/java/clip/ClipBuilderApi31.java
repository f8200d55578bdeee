package clip;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Builds content info with the platform ContentInfo.Builder (API 31 and later).
 */
public final class ClipBuilderApi31 {
    public final ContentInfo.Builder builder;

    public ClipBuilderApi31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }
}
