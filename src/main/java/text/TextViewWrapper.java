/*
 * Holds one TextView in a final field and adds no behaviour of its own.
 */
package text;

import android.widget.TextView;

public final class TextViewWrapper {
    public final TextView textView;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}
