/*
 * Routes taps in the effect editor by action: 0 goes back, 1 saves, 2 closes the sticker panel, 3
 * ends text editing, and any other value closes the filter panel. Saving shows a modal progress
 * dialog and hands the work to EffectTask step 0 on a worker thread.
 */
package app.photoedit.ui;

import android.app.ProgressDialog;
import android.view.View;

import syranor.photoedit.chaprimaker.EffectActivity;
import syranor.photoedit.chaprimaker.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EffectClickListener implements View.OnClickListener {
    public final int action;
    public final EffectActivity activity;


    public EffectClickListener(EffectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                activity.getBackDispatcher().onBackPressed();
                return;
            }
            // Clears both kinds of selection and resets isFilterApplied before hiding the text
            // panel; 8 is View.GONE.
            case 3: {
                activity.clearStickerSelections();
                activity.clearTextStickerFocus();
                activity.isFilterApplied = false;
                activity.binding.textStickerPanel.setVisibility(8);
                return;
            }
            case 2:
                activity.binding.stickerPanel.setVisibility(8);
                return;
            case 1: {
                activity.clearStickerSelections();
                activity.clearTextStickerFocus();
                // The dialog is stored on the activity because EffectTask step 1 dismisses it; it
                // cannot be cancelled, so the screen stays blocked until then.
                activity.progressDialog = new ProgressDialog(activity, R.style.DimAlertDialog);
                activity.progressDialog.setMessage("Saving photo...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                // A fresh single-thread executor is created on every click and ends after the save.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new EffectTask(activity, 0));
                executor.shutdown();
                return;
            }
            default:
                activity.binding.filterPanel.setVisibility(8);
                return;
        }
    }
}
