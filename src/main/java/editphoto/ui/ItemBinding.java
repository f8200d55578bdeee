/*
 * inflate builds item_tile, finds its container and image, and wraps them with the root; because
 * the constructor is private, inflate is the only way to get an instance.
 */
package editphoto.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import syranor.photoedit.chaprimaker.R;

import util.ViewBinder;

/**
 * Binding of item_tile: a tile whose container carries the pressed/unpressed background around
 * its image.
 */
public final class ItemBinding {
    public final View root;
    public final RelativeLayout container;
    /**
     * The same object as container under a second name; a change through either field touches one
     * view.
     */
    public final RelativeLayout itemLayout;
    public final ImageView image;

    private ItemBinding(View root, RelativeLayout container, ImageView image) {
        this.root = root;
        this.container = container;
        this.itemLayout = container;
        this.image = image;
    }

    public static ItemBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.item_tile, null, false);
        // id tracks the view being looked for, so the thrown message names rlTile or imgTile,
        // whichever was missing first.
        int id = R.id.rlTile;
        RelativeLayout container = ViewBinder.findChildViewById(view, id);
        if (container != null) {
            id = R.id.imgTile;
            ImageView image = ViewBinder.findChildViewById(view, id);
            if (image != null) {
                return new ItemBinding(view, container, image);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
