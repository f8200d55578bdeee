package syranor.photoedit.chaprimaker.util_class;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's semibold-weight text view, inflated from layouts.
 */
public class SemiBoldTextView extends AppCompatTextView {
    public SemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
