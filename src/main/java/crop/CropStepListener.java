package crop;

/**
 * Listener of AnimatedBottomBar: a move to another tab, or a tap on the tab already selected.
 */
public interface CropStepListener {
    void onStepChanged(int previousIndex, int index);

    default void onStepSelected(int index) {
    }
}
