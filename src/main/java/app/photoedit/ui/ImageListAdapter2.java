/*
 * RecyclerView adapter over a list of image paths, where kind chooses the layout and the binding
 * rules. Kind 0 shows tiles for EditPhotoActivity, kind 1 shows suits for SelectSuitActivity, and
 * any other kind shows backgrounds for SuitEditActivity. onCreateViewHolder inflates the layout
 * for the kind. onBindViewHolder loads the path at the position with Glide and attaches a
 * PhotoClickListener of kind 0, 4 or 5, which then acts on the same host and items. The host must
 * be the activity class that its kind casts to.
 */
package app.photoedit.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.SelectSuitActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import java.util.ArrayList;
import java.util.List;

import util.ViewBinder;
import binding.MoreMenuBinding;

public final class ImageListAdapter2 extends recycler.TileAdapter {
    /**
     * Must be the same for creating and binding, because onBindViewHolder casts the holder by the
     * same kind that chose it in onCreateViewHolder.
     */
    public final int kind;
    /**
     * Cast to EditPhotoActivity, SelectSuitActivity or SuitEditActivity depending on kind.
     * PhotoClickListener reads it through this field too.
     */
    public final app.core.EditorHost activity;
    /**
     * Paths as strings. Kinds 1 and above cast it to ArrayList, and for the background kind entry
     * 0 is never read as a path.
     */
    public final List items;

    public ImageListAdapter2(app.core.EditorHost host, List items, int kind) {
        super();
        this.kind = kind;
        this.activity = host;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        int kind = this.kind;
        List items = this.items;
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return ((ArrayList) items).size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(recycler.BaseViewHolder viewHolder, int position) {
        int kind = this.kind;
        int bottomMargin = 0;
        List items = this.items;
        app.core.EditorHost host = this.activity;
        switch (kind) {
            case 0: {
                ImageItemHolder itemHolder = (ImageItemHolder) viewHolder;
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with((EditPhotoActivity) host).load((String) items.get(position));
                editphoto.ui.ItemBinding binding = itemHolder.binding;
                request.into(binding.image);
                // The listener captures this adapter and the position, and PhotoClickListener kind
                // 0 decodes the same path into a sticker.
                binding.container.setOnClickListener(new PhotoClickListener(this, position, 0));
                return;
            }
            case 1: {
                SuitViewHolder suitHolder = (SuitViewHolder) viewHolder;
                ArrayList list = (ArrayList) items;
                // A null list binds nothing and leaves the recycled view as it was.
                if (list != null) {
                    app.core.AlertBuilder binding = suitHolder.binding;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((LinearLayout) binding.frame).getLayoutParams();
                    // Only the last row gets a bottom margin, 8 dp converted with the system
                    // density: at density 2.75, (int)(8 × 2.75) = 22 px. Every other row is set
                    // back to 0, because a recycled holder may still carry the old margin.
                    if (position == list.size() - 1) {
                        bottomMargin = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                    }
                    layoutParams.bottomMargin = bottomMargin;
                    com.bumptech.glide.Glide.with((SelectSuitActivity) host).load((String) list.get(position)).into((ImageView) binding.image);
                    ((ImageView) binding.image).setOnClickListener(new PhotoClickListener(this, position, 4));
                }
                return;
            }
            default: {
                MoreMenuBinding binding = ((LinearViewHolder) viewHolder).binding;
                if (position == 0) {
                    // Entry 0 is the "no background" placeholder, cached by app version and night mode.
                    com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with((SuitEditActivity) host);
                    Integer resId = R.drawable.bg_not_set;
                    requests.getClass();
                    // load(Integer) applies the context theme and the app-version and night-mode
                    // signature itself.
                    requests.load(resId).into((ImageView) binding.image);
                } else {
                    com.bumptech.glide.Glide.with((SuitEditActivity) host).load((String) ((ArrayList) items).get(position)).into((ImageView) binding.image);
                }
                View frame = (FrameLayout) binding.frame;
                SuitEditActivity activity = (SuitEditActivity) host;
                // recyBackground's tag holds the selected position as text and is written by
                // PhotoClickListener kind 5. With tag "3", only position 3 gets the pressed frame.
                // The tag must already be set, since toString is called on it.
                boolean equals = activity.binding.recyBackground.getTag().toString().equals("" + position);
                frame.setBackground(activity.getResources().getDrawable(equals ? R.drawable.image_bg_press : R.drawable.image_bg_unpress));
                ((ImageView) binding.image).setOnClickListener(new PhotoClickListener(this, position, 5));
                return;
            }
        }
    }

    @Override
    public final recycler.BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        // Kinds 1 and above inflate without a parent and look up each required child by id. If a
        // child is missing, they throw NullPointerException naming that id.
        switch (kind) {
            case 0: {
                editphoto.ui.ItemBinding binding = editphoto.ui.ItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                return new ImageItemHolder(binding);
            }
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suit, null, false);
                // id tracks which lookup is pending, fl1 and then imageSuit, so the exception
                // names the view that was not found.
                int id = R.id.fl1;
                LinearLayout fl1 = (LinearLayout) ViewBinder.findChildViewById(itemView, R.id.fl1);
                if (fl1 != null) {
                    id = R.id.imageSuit;
                    ImageView imageSuit = (ImageView) ViewBinder.findChildViewById(itemView, R.id.imageSuit);
                    if (imageSuit != null) {
                        LinearLayout root = (LinearLayout) itemView;
                        app.core.AlertBuilder binding = new app.core.AlertBuilder(root, fl1, imageSuit, 15);
                        return new SuitViewHolder(this, binding);
                    }
                }
                String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            default: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, null, false);
                // Same pending-id scheme as kind 1, checking flBg and then imgBgImage.
                int id = R.id.flBg;
                FrameLayout flBg = (FrameLayout) ViewBinder.findChildViewById(itemView, R.id.flBg);
                if (flBg != null) {
                    id = R.id.imgBgImage;
                    ImageView imgBgImage = (ImageView) ViewBinder.findChildViewById(itemView, R.id.imgBgImage);
                    if (imgBgImage != null) {
                        LinearLayout root;
                        LinearLayout rootCopy = root = (LinearLayout) itemView;
                        MoreMenuBinding binding = new MoreMenuBinding(root, flBg, imgBgImage, rootCopy, 11);
                        return new LinearViewHolder(binding);
                    }
                }
                String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
        }
    }
}
