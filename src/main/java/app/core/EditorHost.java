package app.core;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import backpress.BackPressDispatcher;

/**
 * Base of the app's screens: owns the back dispatcher whose per-screen switch runs on back.
 */
public class EditorHost extends AppCompatActivity {
    // With no enabled callback a back press falls back to finishing the screen.
    public final BackPressDispatcher backDispatcher = new BackPressDispatcher(this::finish);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            this.backDispatcher.onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            this.backDispatcher.updateRegistration(this.backDispatcher.isEnabled);
        }
    }

    public final BackPressDispatcher getBackDispatcher() {
        return this.backDispatcher;
    }

    @Override
    public void onBackPressed() {
        this.backDispatcher.onBackPressed();
    }
}
