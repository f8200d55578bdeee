/*
 * Backs two thumbnail grids, picked by mode. Mode 0 lists saved images from
 * MyImageActivity.allImages with select markers; any other mode lists suit images from
 * SuitEditActivity.suitPaths. Every method casts owner to the activity that matches the mode, so a
 * mode paired with the wrong owner type fails with ClassCastException. Counts and bound data are
 * read from the activity's lists on each call. Clicks go to TileClickListener or to
 * PhotoClickListener with code 3 or 6.
 */
package app.photoedit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core.EditorHost;
import binding.DialogGoBackBinding;
import syranor.photoedit.chaprimaker.MyImageActivity;
import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import com.bumptech.glide.Glide;

import recycler.BaseViewHolder;
import recycler.TileAdapter;

import util.ViewBinder;

public final class ThumbnailAdapter extends TileAdapter {

    public final EditorHost owner;
    /**
     * Public and not final, so it can change after construction; getItemCount, onCreateViewHolder
     * and onBindViewHolder all read it on each call.
     */
    public int mode;

    public ThumbnailAdapter(EditorHost owner, int type) {
        this.mode = type;
        this.owner = owner;
    }

    /**
     * Shortcut for the saved-images grid, which is mode 0.
     */
    public ThumbnailAdapter(MyImageActivity activity) {
        this(activity, 0);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // The count is read from the activity's current list on each call; this adapter
                // holds no list of its own.
                return ((MyImageActivity) this.owner).allImages.size();
            default:
                return ((SuitEditActivity) this.owner).suitPaths.size();
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        switch (this.mode) {
            case 0:
                {
                    View itemView =
                            LayoutInflater.from(recyclerView.getContext())
                                    .inflate(R.layout.item_save_photo, null, false);
                    // missingId follows the lookup chain btnSelectItem, flSave, imgImage,
                    // imgSelectBg, so the exception names the first absent one.
                    int missingId = R.id.btnSelectItem;
                    ImageView btnSelectItem =
                            (ImageView) ViewBinder.findChildViewById(itemView, R.id.btnSelectItem);
                    if (btnSelectItem != null) {
                        missingId = R.id.flSave;
                        FrameLayout flSave =
                                (FrameLayout) ViewBinder.findChildViewById(itemView, R.id.flSave);
                        if (flSave != null) {
                            missingId = R.id.imgImage;
                            ImageView imgImage =
                                    (ImageView) ViewBinder.findChildViewById(itemView, R.id.imgImage);
                            if (imgImage != null) {
                                missingId = R.id.imgSelectBg;
                                ImageView imgSelectBg =
                                        (ImageView)
                                                ViewBinder.findChildViewById(itemView, R.id.imgSelectBg);
                                if (imgSelectBg != null) {
                                    RelativeLayout root = (RelativeLayout) itemView;
                                    // Bind reads fourth as the image and second and fifth as
                                    // select markers, matching the argument order root,
                                    // btnSelectItem, flSave, imgImage, imgSelectBg.
                                    return new ViewBindingHolder(
                                            new DialogGoBackBinding(
                                                    root, btnSelectItem, flSave, imgImage, imgSelectBg, 4));
                                }
                            }
                        }
                    }
                    throw new NullPointerException(
                            "Missing required view with ID: "
                                    .concat(itemView.getResources().getResourceName(missingId)));
                }
            default:
                {
                    View itemView =
                            LayoutInflater.from(recyclerView.getContext())
                                    .inflate(R.layout.item_change_suit, null, false);
                    // Same lookup chain for the suit row: flSuit, imgSuitClick, imgSuitImage.
                    int missingId = R.id.flSuit;
                    FrameLayout flSuit =
                            (FrameLayout) ViewBinder.findChildViewById(itemView, R.id.flSuit);
                    if (flSuit != null) {
                        missingId = R.id.imgSuitClick;
                        ImageView imgSuitClick =
                                (ImageView) ViewBinder.findChildViewById(itemView, R.id.imgSuitClick);
                        if (imgSuitClick != null) {
                            missingId = R.id.imgSuitImage;
                            ImageView imgSuitImage =
                                    (ImageView) ViewBinder.findChildViewById(itemView, R.id.imgSuitImage);
                            if (imgSuitImage != null) {
                                LinearLayout root = (LinearLayout) itemView;
                                // root fills both the first and fifth slots. Bind reads second as
                                // the frame whose background marks selection, third as the click
                                // target and fourth as the image.
                                return new LayoutHolder(
                                        new DialogGoBackBinding(
                                                root, flSuit, imgSuitClick, imgSuitImage, root, 3));
                            }
                        }
                    }
                    throw new NullPointerException(
                            "Missing required view with ID: "
                                    .concat(itemView.getResources().getResourceName(missingId)));
                }
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int n) {
        switch (this.mode) {
            case 0:
                ViewBindingHolder viewBindingHolder = (ViewBindingHolder) baseViewHolder;
                MyImageActivity activity = (MyImageActivity) this.owner;

                Glide
                        .with(activity)
                        .load((String) activity.allImages.get(n))
                        .into((ImageView) viewBindingHolder.binding.fourth);

                // Selection mode is read from the activity's seventh layout. When it is visible,
                // each row shows its markers and the activity's fifth image is hidden; otherwise
                // the reverse. Every bind rewrites that activity view, so the last bound row sets
                // its final state.
                if (((LinearLayout) activity.binding.seventh).getVisibility() == View.VISIBLE) {
                    ((ImageView) viewBindingHolder.binding.second).setVisibility(View.VISIBLE);
                    ((ImageView) viewBindingHolder.binding.fifth).setVisibility(View.VISIBLE);
                    ((ImageView) activity.binding.fifth).setVisibility(View.GONE);
                } else {
                    ((ImageView) viewBindingHolder.binding.second).setVisibility(View.GONE);
                    ((ImageView) viewBindingHolder.binding.fifth).setVisibility(View.GONE);
                    ((ImageView) activity.binding.fifth).setVisibility(View.VISIBLE);
                }

                // select/deselect
                ((ImageView) viewBindingHolder.binding.second).setImageResource(
                        (boolean) activity.creations.get(n)
                                ? R.drawable.img_select
                                : R.drawable.img_unselect);

                ((ImageView) viewBindingHolder.binding.fourth).setOnClickListener(
                        new TileClickListener(this, viewBindingHolder, n));

                ((ImageView) viewBindingHolder.binding.second)
                        .setOnClickListener(new PhotoClickListener(this, n, 3));
                return;
            // Any mode other than 0 binds a suit row.
            default:
                LayoutHolder layoutHolder = (LayoutHolder) baseViewHolder;
                SuitEditActivity suitEditActivity = (SuitEditActivity) this.owner;

                Glide
                        .with(suitEditActivity)
                        .load((String) suitEditActivity.suitPaths.get(n))
                        .into((ImageView) layoutHolder.binding.fourth);

                // A row is selected when recySuit's tag, turned into a string, equals its
                // position; for example, tag 3 or "3" marks row 3. The tag must be set before
                // binding, because a null tag throws NullPointerException here.
                final boolean suitSelected =
                        suitEditActivity.binding.recySuit.getTag().toString().equals("" + n);

                ((FrameLayout) layoutHolder.binding.second).setBackground(
                        suitEditActivity
                                .getResources()
                                .getDrawable(
                                        suitSelected
                                                ? R.drawable.image_bg_press
                                                : R.drawable.image_bg_unpress));

                ((ImageView) layoutHolder.binding.third)
                        .setOnClickListener(new PhotoClickListener(this, n, 6));
                return;
        }
    }
}
