package inputs;

import android.widget.EditText;

/**
 * The end icon of a text field that shows or hides its password text.
 */
public abstract class PasswordToggle {
    public EditText passwordField;

    public abstract void updateIcon();
}
