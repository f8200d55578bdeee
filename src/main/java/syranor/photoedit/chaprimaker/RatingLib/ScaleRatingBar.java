/*
 * Rating bar that only forwards the layout-inflation constructor to BaseRatingBar and adds
 * per-instance state: a random UUID string, a Handler bound to the creating thread's Looper, and a
 * helper field.
 */
package syranor.photoedit.chaprimaker.RatingLib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.UUID;

import rating.BaseRatingBar;
import rating.RatingHelper;

public class ScaleRatingBar extends BaseRatingBar {
    public RatingHelper  ratingHelper;
    public final String instanceId = UUID.randomUUID().toString();
    public Handler handler = new Handler();


    public ScaleRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
