/*
 * Runs the splash screen. onCreate checks three required child views and wraps them in a binding,
 * starts loading an interstitial ad, and schedules a reminder broadcast. It then sizes the header
 * and logo by screen height and plays a frame animation with a logo fade-in. The sizing step uses
 * dpToPx, which reads the current display density. Everything after setContentView reads views
 * through binding, so the view lookups must come first. A DelayedTask is posted to run 3 s after
 * onCreate.
 */
package syranor.photoedit.chaprimaker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import backpress.DelayedTask;

import syranor.photoedit.chaprimaker.util_class.NotificationChapri;

import com.google.android.gms.internal.ads.FrameUtils;

import app.core.EditorHost;

import binding.MoreMenuBinding;

import java.util.Calendar;

import ads.AdRequestBundle;
import ads.AdRequestBundleWrapper;

import app.photoedit.ui.AdLoadCallback;

import v4.InterstitialAd;

import util.ViewBinder;

public class WelcomeActivity extends EditorHost {
   public InterstitialAd adManager;
    public MoreMenuBinding binding;
    public final String fullAdsKey = "Full_ads";

    public AnimationDrawable anim;
    /**
     * Passed as the PendingIntent request code; keeping it fixed makes every launch resolve to the
     * same PendingIntent, which is what lets a new alarm replace the previous one.
     */
    public final  static int DEFAULT_FLAG=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        View rootView = getLayoutInflater().inflate(R.layout.activity_welcome, (ViewGroup) null, false);
        ImageView imgSplash = (ImageView) ViewBinder.findChildViewById(rootView, R.id.imgSplash);
        // Each required view is checked before the binding is built, so a missing ID fails at once
        // with its resource name instead of a later null dereference.
        if (imgSplash == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imgSplash)));
        }
        ImageView imgSplashImg = (ImageView) ViewBinder.findChildViewById(rootView, R.id.imgSplashImg);
        if (imgSplashImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imgSplashImg)));
        }
        RelativeLayout rlTop = (RelativeLayout) ViewBinder.findChildViewById(rootView, R.id.rlTop);
        if (rlTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rlTop)));
        }
        this.binding = new MoreMenuBinding((ConstraintLayout) rootView, imgSplash, imgSplashImg, rlTop, 9);


        setContentView((ConstraintLayout) this.binding.root);
        AdRequestBundle requestBundle = new AdRequestBundle();
        InterstitialAd.load(this, getString(R.string.full), new AdRequestBundleWrapper(requestBundle), new AdLoadCallback(this, 2));



        // Daily reminder at 9:30, first fired one day after today's 9:30
        Calendar calendar = Calendar.getInstance();
        // Only hour, minute and second are reset; milliseconds keep their current value. Example:
        // opened at 14:00 or at 08:00 on day D, the trigger is 9:30 on D+1 once 86 400 000 ms (24
        // h) is added.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);

        Intent intent = new Intent(this, NotificationChapri.class);

        PendingIntent pendingIntent=null;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT updates the extras of an existing matching PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, DEFAULT_FLAG, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {

            pendingIntent = PendingIntent.getBroadcast(this, DEFAULT_FLAG, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // set() delivers once, and RTC_WAKEUP wakes the device for it; because the PendingIntent
        // matches the one from the previous launch, each call replaces the earlier alarm rather
        // than adding another.
        alarmManager.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis()+86400000L, pendingIntent);


        DisplayMetrics metrics = new DisplayMetrics();

        // getMetrics gives the app-usable height, which can leave out system bars such as the
        // navigation bar.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int heightDisplay = metrics.heightPixels;

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(realDisplayMetrics);

        // density holds a pixel height here, not a density; getRealMetrics then overwrites the
        // same object with the full physical height.
        int density = realDisplayMetrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        // Add the height of the system bars hidden from getMetrics
        if (realHeight > density) {
            // Example: usable 2028 px and real 2160 px give 132 px of bars, so totalHeight becomes
            // 2160, the real height; if real is not larger, totalHeight is just the usable height.
            density = realHeight - density;
        } else {

            density = 0;
        }

        int totalHeight = density + heightDisplay;
        // Bands: above 2200; 1921–2199; exactly 1920 or 2200, or at most 1280 (third branch, which
        // edits the existing params in place before the first layout pass); 1281–1919 (else). Top
        // margins are raw pixels, while heights go through dpToPx.
        if (totalHeight > 2200) {

            // The source has static type ViewGroup.LayoutParams, so only width and height are
            // copied; existing margins and RelativeLayout rules are dropped, leaving
            // ALIGN_PARENT_TOP as the only rule.
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(((RelativeLayout) this.binding.headerLayout).getLayoutParams());
            marginParams.setMargins(0, 270, 0, 0);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
            layoutParams.height = (int) dpToPx(290.0f);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            ((RelativeLayout) this.binding.headerLayout).setLayoutParams(layoutParams);
            ((ImageView) this.binding.logoView).getLayoutParams().height = (int) dpToPx(190.0f);
        } else if (totalHeight < 2200 && totalHeight > 1920) {

            // Same rebuild as the tallest band, with a 240 px top margin and smaller header and
            // logo.
            ViewGroup.MarginLayoutParams marginParams2 = new ViewGroup.MarginLayoutParams(((RelativeLayout) this.binding.headerLayout).getLayoutParams());
            marginParams2.setMargins(0, 240, 0, 0);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginParams2);
            layoutParams2.height = (int) dpToPx(260.0f);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout) this.binding.headerLayout).setLayoutParams(layoutParams2);
            ((ImageView) this.binding.logoView).getLayoutParams().height = (int) dpToPx(170.0f);
        } else if (totalHeight >= 1920 || totalHeight <= 1280) {

            ((RelativeLayout) this.binding.headerLayout).getLayoutParams().height = (int) dpToPx(240.0f);
            ((ImageView) this.binding.logoView).getLayoutParams().height = (int) dpToPx(170.0f);
        } else {

            // Screens 1281–1919 px tall get the smallest top margin (180 px) but a taller header
            // (280 dp) than the 1921–2199 band.
            ViewGroup.MarginLayoutParams marginParams3 = new ViewGroup.MarginLayoutParams(((RelativeLayout) this.binding.headerLayout).getLayoutParams());
            marginParams3.setMargins(0, 180, 0, 0);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(marginParams3);
            layoutParams3.height = (int) dpToPx(280.0f);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout) this.binding.headerLayout).setLayoutParams(layoutParams3);
            ((ImageView) this.binding.logoView).getLayoutParams().height = (int) dpToPx(190.0f);
        }

        // Forty frames at 70 ms each run 2800 ms; setOneShot(true) holds the last frame, so the
        // animation ends before the 3000 ms task below.
        this.anim = new AnimationDrawable();
        FrameUtils.addFrame(this, R.drawable.s002, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s003, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s005, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s006, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s008, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s009, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s011, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s012, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s014, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s015, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s017, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s018, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s020, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s021, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s023, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s024, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s026, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s027, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s029, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s030, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s032, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s033, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s035, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s036, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s038, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s039, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s041, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s042, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s044, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s045, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s047, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s048, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s050, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s051, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s053, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s054, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s056, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s057, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s059, this.anim, 70);
        FrameUtils.addFrame(this, R.drawable.s061, this.anim, 70);
        this.anim.setOneShot(true);
        ((ImageView) this.binding.frameView).setImageDrawable(this.anim);
        this.anim.start();

        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        // The logo fade lasts 3500 ms, so it is still running when the delayed task fires at 3000
        // ms.
        fadeInAnimation.setDuration(3500);
        ((ImageView) this.binding.logoView).startAnimation(fadeInAnimation);
        new Handler().postDelayed(new DelayedTask( 10, this), 3000L);



    }

    /**
     * Scales by densityDpi/160, the dp baseline. Example: densityDpi 480 gives 3.0, so 290 dp
     * becomes 870 px; callers truncate the result with an int cast.
     */
    public final float dpToPx(float value) {
        return ((float) getResources().getDisplayMetrics().densityDpi) / 160.0f * value;
    }


}
