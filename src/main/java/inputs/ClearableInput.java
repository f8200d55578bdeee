package inputs;

import android.widget.EditText;

/**
 * The end icon of a text field that clears its text.
 */
public abstract class ClearableInput {
    public EditText editText;

    public abstract void updateVisibility();
}
