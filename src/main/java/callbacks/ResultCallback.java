package callbacks;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;

import app.image.BitmapCallback;
import eraser.EraseView;

/**
 * Kind 4 (EraseView): a saved erase step was read back for undo or redo; it replaces the mask the
 * way redrawHistory puts back the original when no step is left. Kind 5 (MainActivity): the
 * native-ad listener handed to the ad loader; no ad reaches it, since every load answers "no fill".
 */
public final class ResultCallback implements BitmapCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        EraseView eraseView = (EraseView) this.target;
        eraseView.maskCanvas.setMatrix(new Matrix());
        eraseView.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        eraseView.maskCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        eraseView.invalidate();
    }
}
