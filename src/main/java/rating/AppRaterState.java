package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import syranor.photoedit.chaprimaker.MainActivity;
import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.RatingLib.ScaleRatingBar;

/**
 * State of the rate prompt shown when leaving the main screen, read from the "app_rater" prefs by
 * the back handler. The prompt closes the app on each of its choices and is the only writer of
 * rate_count, never_count and do_not_show_again; once that flag is set, back just leaves.
 */
public final class AppRaterState {
    public static Activity activity;
    public static int launchCount;
    public static int rateCount;
    public static int dailyLaunchCount;
    public static long lastLaunchTime;

    /**
     * Opens this app's page in the store.
     */
    public static void rate(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    /**
     * Rate: 4 or 5 stars open the store page, fewer are thanked; Never: no more prompts; Later: just
     * leaves. Back only closes the prompt.
     */
    public static void showRateDialog(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("app_rater", 0);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_rate_app, null, false);
        dialog.setContentView(root);
        ScaleRatingBar ratingBar = root.findViewById(R.id.ratingBar);
        root.findViewById(R.id.btnRateNow).setOnClickListener(view -> {
            preferences.edit().putInt("rate_count", rateCount + 1).putBoolean("do_not_show_again", true).commit();
            dialog.dismiss();
            if (ratingBar.getRating() >= 4) {
                rate(activity);
            } else {
                Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
            }
            leave(activity);
        });
        root.findViewById(R.id.btnNever).setOnClickListener(view -> {
            preferences.edit().putInt("never_count", preferences.getInt("never_count", 1) + 1).putBoolean("do_not_show_again", true).commit();
            dialog.dismiss();
            leave(activity);
        });
        root.findViewById(R.id.btnLater).setOnClickListener(view -> {
            dialog.dismiss();
            leave(activity);
        });
        dialog.show();
    }

    private static void leave(Activity activity) {
        MainActivity.isReady = true;
        activity.finishAffinity();
    }
}
