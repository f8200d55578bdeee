package inputs;

/**
 * A text field whose end icon state follows its content.
 */
public interface InputHolder {
    void refreshState();
}
