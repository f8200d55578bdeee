package listeners;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import syranor.photoedit.chaprimaker.CropPhotoActivity;
import util.AppPrefs;

/**
 * Kind 4, on the crop screen's photo layout: once it has a size, the photo is fitted into it and
 * the layout shrinks to it, so the lasso, the magnifier and the cut share the photo's pixels.
 */
public final class ViewTreeCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final CropPhotoActivity activity;

    public ViewTreeCallback(int kind, CropPhotoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        RelativeLayout layout = (RelativeLayout) this.activity.binding.imageLayout;
        if (layout.getWidth() == 0 || layout.getHeight() == 0) {
            return;
        }
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        CropPhotoActivity.sourceBitmap = AppPrefs.scaleBitmap(CropPhotoActivity.sourceBitmap, layout.getWidth(), layout.getHeight());
        this.activity.originalBitmap = AppPrefs.scaleBitmap(this.activity.originalBitmap, layout.getWidth(), layout.getHeight());
        this.activity.imageWidth = CropPhotoActivity.sourceBitmap.getWidth();
        this.activity.imageHeight = CropPhotoActivity.sourceBitmap.getHeight();
        ((ImageView) this.activity.binding.photoImage).setImageBitmap(CropPhotoActivity.sourceBitmap);
        // The layout shrinks to the photo and stays centred between its constraints.
        layout.getLayoutParams().width = this.activity.imageWidth;
        layout.getLayoutParams().height = this.activity.imageHeight;
        layout.requestLayout();
    }
}
