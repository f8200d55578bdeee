/*
 * Handles taps on the saved-photos screen by action: 0 goes back, 1 enters selection mode, 2
 * selects or clears every photo, and any other value asks to delete the selected photos. Selection
 * lives in the activity's creations list of booleans. selectedCount drives the button state and
 * the dialog wording. Each change ends by refreshing the list adapter.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.MyImageActivity;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;
import syranor.photoedit.chaprimaker.util_class.RegularTextView;

import java.util.Iterator;

import binding.DialogGoBackBinding;

public final class MyImageClickListener implements View.OnClickListener {
    public final int action;
    public final MyImageActivity activity;


    public MyImageClickListener(MyImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                this.activity.getBackDispatcher().onBackPressed();
                return;
            case 1:
                ((ImageView) this.activity.binding.fifth).setVisibility(View.GONE);
                ((LinearLayout) this.activity.binding.seventh).setVisibility(View.VISIBLE);
                this.activity.selectedCount = 0;
                this.activity.updateSelectAllButton();
                ((RecyclerView) this.activity.binding.eighth).getAdapter().notifyDataSetChanged();
                return;
            case 2:
                // The sixth view's tag "0" means select all: the count becomes allImages.size()
                // and every creations entry becomes true; any other tag clears the count and sets
                // every entry false.
                if (((ImageView) this.activity.binding.sixth).getTag().toString().equals("0")) {
                    this.activity.selectedCount = this.activity.allImages.size();
                } else {
                    this.activity.selectedCount = 0;
                }
                for (int i = 0; i < this.activity.creations.size(); i++) {
                    this.activity.creations.set(i, ((ImageView) this.activity.binding.sixth).getTag().toString().equals("0"));
                }
                this.activity.updateSelectAllButton();
                ((RecyclerView) this.activity.binding.eighth).getAdapter().notifyDataSetChanged();
                return;
            default:
                // flag stays true only when no entry in creations is true; the loop stops at the
                // first selected photo.
                boolean flag = true;
                Iterator<Boolean> it = this.activity.creations.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (it.next()) {
                            flag = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (flag) {
                    Toast.makeText(this.activity, "Please select a photo", 0).show();
                    return;
                }
                final Dialog dialog = new Dialog(this.activity);
                // Touching outside does not close the dialog; feature 1 is
                // Window.FEATURE_NO_TITLE, so only the inflated layout shows.
                dialog.setCanceledOnTouchOutside(false);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawableResource(17170445);
                DialogGoBackBinding dialogGoBackBinding = DialogGoBackBinding.inflate(this.activity.getLayoutInflater());
                dialog.setContentView(dialogGoBackBinding.getRoot());
                ((MediumTextView) dialogGoBackBinding.titleText).setText("Delete Photo(s)");
                ((RegularTextView) dialogGoBackBinding.messageText).setText("Are you sure you want to\ndelete " + (this.activity.selectedCount > 1 ? "all selected photos?" : "photo?"));
                ((ImageView) dialogGoBackBinding.cancelButton).setOnClickListener(new DismissClickListener(dialog, 8));
                ((ImageView) dialogGoBackBinding.confirmButton).setOnClickListener(new ActionClickListener(this.activity, 8, dialog));
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // A dim amount of 0.98 darkens almost all of the screen behind the dialog.
                params.dimAmount = 0.98f;
                dialog.getWindow().setAttributes(params);
                dialog.show();
                return;
        }
    }


}
