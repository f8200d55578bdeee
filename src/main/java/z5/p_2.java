package z5;

import android.util.Log;

/**
 * The profile installer's logging diagnostics.
 */
public final class p_2 implements h5.DiagnosticsCallback {
    public static final p_2 b = new p_2();

    @Override
    public void h() {
    }

    @Override
    public void m(int resultCode, Object data) {
        Log.d("ProfileInstaller", "result " + resultCode);
    }
}
