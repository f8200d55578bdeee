/*
 * Handles button clicks on the photo-crop screen; the action code picks one of the four behaviours
 * listed above onClick. Opening the editor passes the cropped bitmap and the activity's
 * scaledBitmap through EditPhotoActivity's static fields, not through the Intent, so those fields
 * must be set before startActivity. The camera and gallery paths set MainActivity.isReady and
 * return their result to the activity in different ways. The camera uses startActivityForResult
 * with the activity's requestCode, and the gallery uses imageSaver with a PickImageCallback.
 */
package app.photoedit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.FileProvider;

import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.SelectPhotoCropActivity;

import com.canhub.cropper.CropImageView;
import syranor.photoedit.chaprimaker.R;

import java.io.File;
import java.io.IOException;

public final class CropClickListener implements View.OnClickListener {
	public final int action;
	public final SelectPhotoCropActivity activity;
	
	public CropClickListener(SelectPhotoCropActivity selectPhotoCropActivity, int i) {
		this.action = i;
		this.activity = selectPhotoCropActivity;
	}
	
	// 0: back, 1: open the editor with the cropped image, 2: take a photo, otherwise: pick from the gallery
	@Override
	public final void onClick(View view) {
		int i = this.action;
		SelectPhotoCropActivity cropActivity = this.activity;
		switch(i) {
			case 0:
				
				cropActivity.getBackDispatcher().onBackPressed();
				return;
			case 1:
				
				Bitmap croppedImage = ((CropImageView) cropActivity.binding.cropImageView).getCroppedImage();
				// If getCroppedImage returns null, the screen stays as it is and the editor is not
				// started.
				if(croppedImage != null) {
					EditPhotoActivity.photoBitmap = croppedImage;
					EditPhotoActivity.maskBitmap = cropActivity.scaledBitmap;
					Intent intent = new Intent(cropActivity, EditPhotoActivity.class);
					intent.putExtra("isSuit", cropActivity.isSuit);
					cropActivity.startActivity(intent);
				}
				return;
			case 2:
				
				cropActivity.getClass();
				// The current time in milliseconds becomes the file name, so each capture gets a
				// new .jpg name in the same folder.
				cropActivity.photoName = String.valueOf(System.currentTimeMillis());
				StringBuilder sb = new StringBuilder();
				sb.append(cropActivity.getExternalMediaDirs()[0]);
				sb.append("/");
				sb.append(cropActivity.getResources().getString(R.string.app_name));
				sb.append("/.temp");
				File directory = new File(sb.toString());
				// The hidden .temp folder sits under the first external media directory and a
				// folder named after the app_name string.
				if(!directory.isDirectory()) {
					directory.mkdirs();
				}
				StringBuilder sb2 = new StringBuilder();
				sb2.append(cropActivity.photoName);
				sb2.append(".jpg");
				File file = new File(directory.getAbsolutePath(), sb2.toString());
				// If file creation throws an IOException, the stack trace is printed and the
				// camera intent is still sent with this file's URI.
				try {
					file.createNewFile();
				} catch(IOException exc) {
					exc.printStackTrace();
				}
				MainActivity.isReady = true;
				Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
				StringBuilder sb3 = new StringBuilder();
				sb3.append(cropActivity.getPackageName());
				sb3.append(".provider");
				// The camera writes into this file through a FileProvider URI with the authority
				// package name plus ".provider"; getUriForFile throws if no provider with that
				// authority is configured.
				intent2.putExtra("output", FileProvider.getUriForFile(cropActivity, sb3.toString(), file));
				// Flag 1 grants the receiving camera app read permission on the URI.
				intent2.addFlags(1);
				cropActivity.startActivityForResult(intent2, cropActivity.requestCode);
				return;
			default:
				
				cropActivity.getClass();
				MainActivity.isReady = true;
				Intent intent3 = new Intent("android.intent.action.PICK");
				intent3.setType("image/*");
				cropActivity.imageSaver.launch(intent3, new PickImageCallback(cropActivity));
				return;
		}
	}
}
