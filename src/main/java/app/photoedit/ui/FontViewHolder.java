/*
 * Holds one font row of the text style list, keeping the AlertBuilder whose first slot is the
 * row's root layout.
 */
package app.photoedit.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AlertBuilder;
import recycler.BaseViewHolder;

public final class FontViewHolder extends BaseViewHolder {

    public final AlertBuilder binding;

    public FontViewHolder(AlertBuilder alertBuilder) {
        super((ConstraintLayout) alertBuilder.first);
        this.binding = alertBuilder;
    }
}
