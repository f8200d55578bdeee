/*
 * Handles the three buttons of the photo preview screen, as listed above onClick. Sharing builds
 * an ACTION_SEND intent with promotional text. When imagePath is set, it also attaches the file
 * through the app's FileProvider, and a chooser lets the user pick the target. The delete button
 * does not delete anything itself: it opens a confirmation dialog whose two buttons are wired to
 * DismissClickListener and ActionClickListener, both with code 9.
 */
package app.photoedit.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import syranor.photoedit.chaprimaker.PreviewActivity;
import syranor.photoedit.chaprimaker.util_class.MediumTextView;
import syranor.photoedit.chaprimaker.util_class.RegularTextView;

import syranor.photoedit.chaprimaker.R;

import binding.DialogGoBackBinding;

import java.io.File;

public final class PreviewClickListener implements View.OnClickListener {
	public final int action;
	public final PreviewActivity activity;
	
	public PreviewClickListener(PreviewActivity previewActivity, int i) {
		this.action = i;
		this.activity = previewActivity;
	}
	
	// 0: back, 1: share the photo, otherwise: ask to delete the photo
	@Override
	public final void onClick(View view) {
		int i = this.action;
		PreviewActivity activity = this.activity;
		switch(i) {
			case 0:
				
				activity.getBackDispatcher().onBackPressed();
				return;
			case 1:
				
				activity.getClass();
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "I created this photo using " + activity.getString(R.string.app_name) + " app. Click on the link to download now http://play.google.com/store/apps/details?id=" + activity.getPackageName());
				
				// With no imagePath, the share is sent with text only.
				if (activity.imagePath != null) {
					File imageFile = new File(activity.imagePath);
					Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
					shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
				}
				
				activity.startActivity(Intent.createChooser(shareIntent, "Share Photo via"));
				return;
			default:
				
				activity.getClass();
				Dialog dialog = new Dialog(activity);
				// Touches outside the dialog don't close it, so the user has to pick one of its
				// two buttons or press back.
				dialog.setCanceledOnTouchOutside(false);
				// Feature 1 removes the window title, so only the inflated layout shows.
				dialog.requestWindowFeature(1);
				dialog.getWindow().setBackgroundDrawableResource(17170445);
				DialogGoBackBinding alertBinding = DialogGoBackBinding.inflate(activity.getLayoutInflater());
				dialog.setContentView(alertBinding.getRoot());
				((MediumTextView) alertBinding.titleText).setText("Delete Photo");
				((RegularTextView) alertBinding.messageText).setText("Are you sure you want to\ndelete this photo?");
				((ImageView) alertBinding.cancelButton).setOnClickListener(new DismissClickListener(dialog, 9));
				((ImageView) alertBinding.confirmButton).setOnClickListener(new ActionClickListener(activity, 9, dialog));
				WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
				// A dim amount of 0.98 darkens the screen behind the dialog almost fully. The
				// attributes must be written back to the window for the change to take effect.
				layoutParams.dimAmount = 0.98f;
				dialog.getWindow().setAttributes(layoutParams);
				dialog.show();
				return;
		}
	}
}
