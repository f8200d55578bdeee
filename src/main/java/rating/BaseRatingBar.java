package rating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Base of the app's rating bars: a plain RatingBar built from a layout.
 */
public class BaseRatingBar extends RatingBar {
    public BaseRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
