package app.fragment;

/**
 * The transition of one operation; complete() ends it.
 */
public interface TransitionInfo {
    void complete();
}
