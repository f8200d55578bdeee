/*
 * A single shared instance: h does nothing, and m logs only the result code under the
 * ProfileInstaller tag, ignoring data.
 */
package z5;

import android.util.Log;

/**
 * The profile installer's logging diagnostics.
 */
public final class LogDiagnostics implements h5.DiagnosticsCallback {
    public static final LogDiagnostics INSTANCE = new LogDiagnostics();

    @Override
    public void h() {
    }

    @Override
    public void m(int resultCode, Object data) {
        Log.d("ProfileInstaller", "result " + resultCode);
    }
}
