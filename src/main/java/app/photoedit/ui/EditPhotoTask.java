/*
 * Runnable that acts on EditPhotoActivity. Action 0 starts face detection on the static
 * EditPhotoActivity.photoBitmap, and any other action dismisses the progress dialog.
 * FaceDetectCallback posts the dismissing action after a successful detection.
 */
package app.photoedit.ui;

import android.graphics.Bitmap;
import android.os.SystemClock;

import syranor.photoedit.chaprimaker.EditPhotoActivity;

import com.google.android.gms.internal.ads.ne1;

public final class EditPhotoTask implements Runnable {
	public final int action;
	public final EditPhotoActivity activity;
	
	public EditPhotoTask(EditPhotoActivity editPhotoActivity, int i) {
		this.action = i;
		this.activity = editPhotoActivity;
	}
	
	// 0: run face detection on the photo, otherwise: close the progress dialog
	@Override
	public final void run() {
		int i = this.action;
		EditPhotoActivity activity = this.activity;
		switch(i) {
			case 0:
				
				activity.getClass();
				Bitmap inputBitmap = EditPhotoActivity.photoBitmap;
				long timestamp = SystemClock.elapsedRealtime();
				y7.a_2 image = new y7.a_2(inputBitmap);
				y7.a_2.a(-1, 1, inputBitmap.getHeight(), inputBitmap.getWidth(), inputBitmap.getAllocationByteCount(), 0, timestamp);
				z7.c_2 faceDetector = activity.faceDetector;
				d6.q_2 task;
				// The decision is made while holding the detector's lock. If its a flag is set, or
				// the image's c or d value is below 32, the result is a task that already holds an
				// s7.a_2 error with the message shown. Otherwise the work is passed to
				// faceDetector.b.
				synchronized (faceDetector) {
					if (faceDetector.a.get()) {
						task = ne1.d(new s7.a_2("This detector is already closed!", 14));
					} else if (image.c < 32 || image.d < 32) {
						task = ne1.d(new s7.a_2("InputImage width and height should be at least 32!", 3));
					} else {
						task = faceDetector.b.c(faceDetector.d, new u4.g0_2(faceDetector, 4, image), (d6.j_2) faceDetector.c.a);
					}
				}
				FaceDetectCallback callback = new FaceDetectCallback(activity);
				task.getClass();
				d6.p_2 executor = d6.i_2.a;
				// Both registrations use the d6.i_2.a executor and a FaceDetectCallback. That
				// class handles both onSuccess and onFailure, and each of those leads to the
				// progress dialog being closed.
				task.b(executor, callback);
				task.a(executor, new FaceDetectCallback(activity));
				return;
			default:
				
				activity.progressDialog.dismiss();
				return;
		}
	}
}
