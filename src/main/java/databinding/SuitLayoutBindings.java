/*
 * Stores the root and seven views handed to the constructor as typed final fields; it does no
 * lookup and no null check, so whoever builds it must already hold every view.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.util_class.MediumTextView;

/**
 * Views of activity_select_suit, in the order SelectSuitActivity looks them up.
 */
public final class SuitLayoutBindings {
    public final ConstraintLayout root;
    public final FrameLayout adViewContainer;
    public final RelativeLayout adLayout;
    public final ImageView btnBackSelectSuit;
    public final ConstraintLayout constraintRecy;
    public final RecyclerView recySuit;
    public final Toolbar toolBarSuit;
    public final MediumTextView txtTitle;

    /**
     * Several parameters share a type, such as root and constraintRecy, so a swapped argument
     * would compile and bind the wrong view.
     */
    public SuitLayoutBindings(ConstraintLayout root, FrameLayout adViewContainer, RelativeLayout adLayout, ImageView btnBackSelectSuit,
                              ConstraintLayout constraintRecy, RecyclerView recySuit, Toolbar toolBarSuit, MediumTextView txtTitle) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.adLayout = adLayout;
        this.btnBackSelectSuit = btnBackSelectSuit;
        this.constraintRecy = constraintRecy;
        this.recySuit = recySuit;
        this.toolBarSuit = toolBarSuit;
        this.txtTitle = txtTitle;
    }
}
