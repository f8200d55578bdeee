/*
 * Serves two RecyclerView lists for EffectActivity, picked by mode. Mode 0 shows Typeface items as
 * font rows; any other mode shows string items as images loaded through Glide. Each bound row gets
 * a PhotoClickListener carrying this adapter, the position and a code: 1 for fonts, 2 for images.
 * Font rows compare their position with activity.pos to choose the pressed or unpressed
 * background.
 */
package app.photoedit.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AlertBuilder;
import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.R;

import com.bumptech.glide.Glide;

import editphoto.ui.ItemBinding;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseViewHolder;
import recycler.TileAdapter;

import util.ViewBinder;

public final class TextStyleAdapter extends TileAdapter {

    /**
     * Untyped list: mode 0 expects Typeface elements and other modes expect String paths. An
     * element of the wrong type throws ClassCastException at bind.
     */
    public final List items;
    public final EffectActivity activity;
    public final int mode;

    public TextStyleAdapter(EffectActivity activity, ArrayList arrayList, int type) {
        this.mode = type;
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same size; the count does not depend on mode.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        switch (this.mode) {
            case 0:
                {
                    View itemView =
                            LayoutInflater.from(recyclerView.getContext())
                                    .inflate(R.layout.item_font, null, false);
                    // missingId follows the lookup, so the exception names the first absent child:
                    // rlTxtSelect, then txtFont.
                    int missingId = R.id.rlTxtSelect;
                    RelativeLayout rlTxtSelect =
                            (RelativeLayout) ViewBinder.findChildViewById(itemView, R.id.rlTxtSelect);
                    if (rlTxtSelect != null) {
                        missingId = R.id.txtFont;
                        TextView txtFont =
                                (TextView) ViewBinder.findChildViewById(itemView, R.id.txtFont);
                        if (txtFont != null) {
                            ConstraintLayout root = (ConstraintLayout) itemView;
                            // AlertBuilder receives root, highlight layout and font text in that
                            // order; bind reads second as the highlight and third as the text.
                            return new FontViewHolder(
                                    new AlertBuilder(root, rlTxtSelect, txtFont, 14));
                        }
                    }
                    throw new NullPointerException(
                            "Missing required view with ID: "
                                    .concat(itemView.getResources().getResourceName(missingId)));
                }
            default:
                return new ToolViewHolder(
                        ItemBinding.inflate(LayoutInflater.from(recyclerView.getContext())));
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int n) {
        switch (this.mode) {
            case 0:
                final FontViewHolder fontViewHolder = (FontViewHolder) baseViewHolder;

                ((TextView) fontViewHolder.binding.third)
                        .setTypeface((Typeface) this.items.get(n));

                ((TextView) fontViewHolder.binding.third)
                        .setOnClickListener(new PhotoClickListener(this, n, 1));

                // Only the row whose position equals activity.pos gets txt_style_press. For
                // example, with pos 2, row 2 is pressed and rows 0, 1 and 3 are unpressed. Each
                // bind sets one background or the other, so a recycled row never keeps an old
                // highlight.
                if (this.activity.pos == n) {
                    ((RelativeLayout) fontViewHolder.binding.second)
                            .setBackgroundResource(R.drawable.txt_style_press);
                } else {
                    ((RelativeLayout) fontViewHolder.binding.second)
                            .setBackgroundResource(R.drawable.txt_style_unpress);
                }
                return;
            default:
                final ToolViewHolder toolViewHolder = (ToolViewHolder) baseViewHolder;

                String itemName = (String) this.items.get(n);

                Glide.with(this.activity)
                        .load(itemName)
                        .into(toolViewHolder.binding.image);

                // The whole container takes the click, with code 2.
                toolViewHolder.binding.container
                        .setOnClickListener(new PhotoClickListener(this, n, 2));
                return;
        }
    }
}
