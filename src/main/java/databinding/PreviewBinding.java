/*
 * Holds the root and eight views passed to the constructor without looking any up; the
 * constructor's types say what each view is, but the fields keep them as Object, so readers must
 * cast back.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_preview, in the order PreviewActivity looks them up.
 */
public final class PreviewBinding {
    /**
     * kind is only stored; nothing here reads it.
     */
    public final int kind;
    public final Object root;
    public final Object adViewContainer;
    public final Object adLayout;
    public final Object btnBack;
    public final Object btnDelete;
    public final Object btnShare;
    public final Object imagePreview;
    public final Object toolbar;

    /**
     * Arguments are stored by position, so swapping two of the same type, such as btnDelete and
     * btnShare, would compile and bind the wrong view.
     */
    public PreviewBinding(ConstraintLayout root, FrameLayout adViewContainer, RelativeLayout adLayout, ImageView btnBack,
                          ImageView btnDelete, ImageView btnShare, ImageView imagePreview, Toolbar toolbar, int kind) {
        this.kind = kind;
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.adLayout = adLayout;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.imagePreview = imagePreview;
        this.toolbar = toolbar;
    }
}
