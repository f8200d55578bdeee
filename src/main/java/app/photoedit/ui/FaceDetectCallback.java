/*
 * Receives results for EditPhotoActivity: a color choice for the selected sticker, and the success
 * or failure of the face detection that EditPhotoTask starts. A successful result copies face
 * landmarks and positions taken from the face box into activity fields. isLoadingHair records
 * whether any face was found. Both outcomes close the progress dialog: at once on failure, and 200
 * ms later on success through EditPhotoTask action 1.
 */
package app.photoedit.ui;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.widget.Toast;

import syranor.photoedit.chaprimaker.EditPhotoActivity;

import color.ColorSelectListener;
import effects.FaceLandmark;

import java.util.Iterator;
import java.util.List;

import sticker.PhotoTileView;

public final class FaceDetectCallback implements ColorSelectListener, d6.e_2, d6.d_2 {
	
	public final EditPhotoActivity activity;
	
	public FaceDetectCallback(EditPhotoActivity editPhotoActivity) {
		this.activity = editPhotoActivity;
	}
	
	@Override
	public final void onColorSelected(int i, int i2) {
		// With no sticker selected, the color choice is ignored. Otherwise the second argument
		// tints the drawable with MULTIPLY and the first is stored on the view.
		PhotoTileView photoTileView = this.activity.selectedStickerView;
		if(photoTileView != null) {
			photoTileView.imageView.getDrawable().setColorFilter(i2, PorterDuff.Mode.MULTIPLY);
			photoTileView.setSelectedColor(i);
		}
	}
	
	@Override
	public final void onFailure(Exception exc) {
		EditPhotoActivity activity = this.activity;
		activity.progressDialog.dismiss();
		activity.isLoadingHair = false;
		Toast.makeText(activity, "Face Not Detected", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public final void onSuccess(Object obj) {
		List list = (List) obj;
		EditPhotoActivity activity = this.activity;
		activity.getClass();
		if(list.size() > 0) {
			activity.isLoadingHair = true;
			Iterator it = list.iterator();
			while(it.hasNext()) {
				a8.a_2 face = (a8.a_2) it.next();
				try {
					// Every face in the list overwrites the same fields, so when several faces are
					// found the activity keeps the last one in the list.
					activity.detectedFace = activity.placedFace = face;
					a8.e_2 leftEye = face.a(FaceLandmark.LEFT_EYE);
					float f5 = face.g;
					activity.leftEye = leftEye;
					activity.rightEye = face.a(FaceLandmark.RIGHT_EYE);
					activity.mouthRight = face.a(FaceLandmark.MOUTH_RIGHT);
					activity.mouthBottom = face.a(FaceLandmark.MOUTH_BOTTOM);
					activity.mouthLeft = face.a(FaceLandmark.MOUTH_LEFT);
					activity.leftEar = face.a(FaceLandmark.LEFT_EAR);
					activity.rightEar = face.a(FaceLandmark.RIGHT_EAR);
					Rect bounds = face.a;
					int width = (int) (bounds.width() * 0.5f);
					activity.selectedGogglesIndex = width;
					// The value is half the box width, but never below 150: a 200-wide box gives
					// 150, and a 400-wide box gives 200.
					activity.selectedGogglesIndex = Math.max(width, 150);
					// Example: f=100, g=50 and a 200×300 box give touchY 100, previousX 50,
					// touchX 300 and previousY 350.
					float f6 = face.f;
					activity.touchY = 1.0f * f6;
					activity.previousX = f5 * 1.0f;
					activity.touchX = (bounds.width() + f6) * 1.0f;
					activity.previousY = (bounds.height() + f5) * 1.0f;
				} catch (Exception e) {
					Toast.makeText(activity, "Face Not Detected", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// An empty list clears isLoadingHair and uses GONE to hide the ten remove buttons for
			// face-placed items.
			activity.isLoadingHair = false;
			Toast.makeText(activity, "Face Not Detected", Toast.LENGTH_SHORT).show();
			activity.binding.removeHairStyleButton.setVisibility(8);
			activity.binding.removeChainButton.setVisibility(8);
			activity.binding.removeGogglesButton.setVisibility(8);
			activity.binding.removeCapButton.setVisibility(8);
			activity.binding.removeEarringsButton.setVisibility(8);
			activity.binding.removeBeardButton.setVisibility(8);
			activity.binding.removeMustacheButton.setVisibility(8);
			activity.binding.removeEyeLensButton.setVisibility(8);
			activity.binding.removeScarfButton.setVisibility(8);
			activity.binding.removeHeadbandButton.setVisibility(8);
		}
		// The dialog closes 200 ms after the result, on a Handler bound to the calling thread's
		// looper.
		new Handler().postDelayed(new EditPhotoTask(activity, 1), 200);
	}
}
