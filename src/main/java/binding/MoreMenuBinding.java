/*
 * Holds the views of one of several layouts: the constructor maps its three views onto the fields
 * for kind, and every other field stays null. No lookup happens here, so callers must pass views
 * in the order each branch expects.
 */
package binding;

import android.view.View;

/**
 * One holder for several layouts, picked by kind: 8 activity_privacy, 9 activity_welcome,
 * 10 dialog_more, 11 item_background.
 */
public final class MoreMenuBinding {
    public final int kind;
    public final View root;
    // Kind 8.
    public View btnBack;
    public View toolbar;
    public View webView;
    // Kind 9: frameView = imgSplash (the frame animation), logoView = imgSplashImg, headerLayout = rlTop.
    public View frameView;
    public View logoView;
    public View headerLayout;
    // Kind 10.
    public View privacyLayout;
    public View rateUsLayout;
    public View shareAppLayout;
    // Kind 11.
    public View frame;
    public View image;

    public MoreMenuBinding(View root, View view1, View view2, View view3, int kind) {
        this.root = root;
        this.kind = kind;
        // Reading a field that belongs to another kind gives null, not an error.
        switch (kind) {
            case 8:
                this.btnBack = view1;
                this.toolbar = view2;
                this.webView = view3;
                break;
            case 9:
                this.frameView = view1;
                this.logoView = view2;
                this.headerLayout = view3;
                break;
            case 10:
                this.privacyLayout = view1;
                this.rateUsLayout = view2;
                this.shareAppLayout = view3;
                break;
            // Every kind other than 8, 9 or 10 lands here, and the third view is dropped.
            default:
                this.frame = view1;
                this.image = view2;
                break;
        }
    }
}
