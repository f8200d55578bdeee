/*
 * Holds one suit list item and sizes its frame's height from the screen width.
 */
package app.photoedit.ui;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.AlertBuilder;

import syranor.photoedit.chaprimaker.SelectSuitActivity;

import recycler.BaseViewHolder;

public final class SuitViewHolder extends BaseViewHolder {
    public final AlertBuilder binding;

    public SuitViewHolder(ImageListAdapter2 imageListAdapter2, AlertBuilder alertBuilder) {
        super((LinearLayout) alertBuilder.root);
        this.binding = alertBuilder;
        // The adapter's activity must be a SelectSuitActivity for this cast.
        int i = ((SelectSuitActivity) imageListAdapter2.activity).getResources().getDisplayMetrics().widthPixels / 2;
        // Half the screen width less 16dp, made 30% taller.
        int i3 = i - ((int) (16 * Resources.getSystem().getDisplayMetrics().density));
        LinearLayout linearLayout = (LinearLayout) alertBuilder.frame;
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.height = (int) ((i3 * 0.3f) + i3);
    }
}
