package backpress;

import android.content.Intent;

import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.WelcomeActivity;

/**
 * Posted by the splash screen. When it fires, it opens MainActivity, shows the interstitial if one
 * has loaded by then, and finishes the splash.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final WelcomeActivity activity;

    public DelayedTask(int mode, WelcomeActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        WelcomeActivity welcomeActivity = this.activity;
        welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
        // adManager stays null until an ad has loaded, and is cleared again when the load fails.
        if (welcomeActivity.adManager != null) {
            welcomeActivity.adManager.show(welcomeActivity);
        }
        welcomeActivity.finish();
    }
}
