package input;

/**
 * A drop-down text field that tells a quick second tap from a first one.
 */
public abstract class InputHolder {
    public long lastTapTime;
    public boolean quickTap;

    public abstract void onTap();
}
