package ui;

import syranor.photoedit.chaprimaker.SelectPhotoCropActivity;

/**
 * The native-ad listener SelectPhotoCropActivity hands to its ad loader. No native ad reaches it,
 * since every load answers "no fill".
 */
public final class NativeAdCallback {
    public final SelectPhotoCropActivity activity;

    public NativeAdCallback(SelectPhotoCropActivity activity) {
        this.activity = activity;
    }
}
